/*
 * Load-more listener for the document list. Each onLoadMore calls the static
 * WkDataLibListFragment.callRefreshFromPresenter with the stored fragment.
 */
package datalib.widget;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.datalib.list.view.WkDataLibListFragment;

/**
 * 文档列表 Fragment 上拉加载监听器。
 */
public final class ListLoadMoreListener implements OnLoadMoreListener {
    public final WkDataLibListFragment fragment;

    public ListLoadMoreListener(WkDataLibListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Load-more is routed here to callRefreshFromPresenter, not to a method named for loading
        // more.
        WkDataLibListFragment.callRefreshFromPresenter(fragment);
    }
}
