/*
 * Pull-to-refresh listener for the document list. Each onRefresh calls the static
 * WkDataLibListFragment.callRefreshSilently with the fragment given at construction.
 */
package datalib.widget;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.datalib.list.view.WkDataLibListFragment;

/**
 * 文档列表 Fragment 下拉刷新监听器。
 */
public final class ListRefreshListener implements OnRefreshListener {
    public final WkDataLibListFragment fragment;

    public ListRefreshListener(WkDataLibListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        WkDataLibListFragment.callRefreshSilently(fragment);
    }
}
