/*
 * Runnable that calls the static WkDataLibListFragment.callHandleSingleDocBrowse with the fragment
 * and the DocItemEntity captured at construction, so handling of that one document can run later.
 */
package datalib.widget;

import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.view.WkDataLibListFragment;

/**
 * 文档列表 Fragment 针对单个文档延迟执行的任务。
 */
public final class ListDocRunnable implements Runnable {
    public final WkDataLibListFragment fragment;
    public final DocItemEntity docItem;

    public ListDocRunnable(WkDataLibListFragment fragment, DocItemEntity docItem) {
        this.fragment = fragment;
        this.docItem = docItem;
    }

    @Override
    public final void run() {
        // The document object is held by reference, so changes made to it before this runs are
        // seen.
        WkDataLibListFragment.callHandleSingleDocBrowse(fragment, docItem);
    }
}
