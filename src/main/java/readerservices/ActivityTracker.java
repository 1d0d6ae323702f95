package readerservices;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import book.BookManager;

/**
 * The reading page on display and what the user did on it.
 */
public final class ActivityTracker {

    private static final CurrentPage CURRENT_PAGE = new CurrentPage();

    private ActivityTracker() {
    }

    public static CurrentPage getCurrentPage() {
        return CURRENT_PAGE;
    }

    /** The page of the book being read. */
    public static final class CurrentPage {

        private String collectedBy;

        /** The signed-in user uid put the open book into their library. */
        public void setCollectState(String uid) {
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            collectedBy = uid;
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            if (book != null) {
                book.mMyDoc = true;
            }
        }

        public boolean isCollectedBy(String uid) {
            return uid != null && uid.equals(collectedBy);
        }
    }
}
