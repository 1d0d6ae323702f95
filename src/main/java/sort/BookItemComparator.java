package sort;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import java.util.Comparator;

/**
 * Newest first: books are ordered by the time they were added to the user's library, falling back
 * to the time they were last handled; items without a book go last.
 */
public class BookItemComparator implements Comparator<WenkuBookItem> {

    private static long timeOf(WenkuBookItem item) {
        if (item == null || item.mBook == null) {
            return Long.MIN_VALUE;
        }
        WenkuBook book = item.mBook;
        return book.mAddMyWenkuTime != 0 ? book.mAddMyWenkuTime : book.mOptTime;
    }

    @Override
    public int compare(WenkuBookItem first, WenkuBookItem second) {
        return Long.compare(timeOf(second), timeOf(first));
    }
}
