package app.docedit3;

import com.baidu.chengpian.uniformcomponent.utils.IndexRecyclerViewExposeStatistics;
import com.baidu.datalib.docedit.widget.DocEditAiFunctionList;

/**
 * Forwards each exposure change, with its flag and item position, to the given list through its
 * static dispatchItemVisible.
 */
public final class ExposeListener implements IndexRecyclerViewExposeStatistics.OnItemExposeListener {

    public final DocEditAiFunctionList list;

    public ExposeListener(DocEditAiFunctionList list) {
        this.list = list;
    }

    @Override
    public final void onExposeChanged(boolean exposed, int position) {
        DocEditAiFunctionList.dispatchItemVisible(list, exposed, position);
    }
}
