package importtask;

import android.view.View;
import android.widget.ListView;

/**
 * The scroll position of a list (first visible row and its offset from the top), taken when the
 * list is left and put back when it is shown again.
 */
public class ListScroller {
    public final int position;
    public final int top;

    public ListScroller(ListView listView) {
        position = listView.getFirstVisiblePosition();
        View first = listView.getChildAt(0);
        top = first == null ? 0 : first.getTop() - listView.getPaddingTop();
    }

    public void scroll(ListView listView) {
        listView.setSelectionFromTop(position, top);
    }
}
