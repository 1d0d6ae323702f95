package app.docedit3;

import com.baidu.wkcircle.util.IndexRecyclerViewExposeStatistics;
import com.baidu.datalib.docedit.widget.DocEditAiFunctionList;

/**
 * Forwards each exposure change, with its flag and item position, to the given list.
 */
public final class ExposeListener implements IndexRecyclerViewExposeStatistics.OnItemExposeListener {

    public final DocEditAiFunctionList list;

    public ExposeListener(DocEditAiFunctionList list) {
        this.list = list;
    }

    @Override
    public final void onItemExposed(boolean exposed, int position) {
        list.onItemVisible(exposed, position);
    }
}
