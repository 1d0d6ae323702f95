/*
 * Pull-to-refresh listener for the folder list. Each onRefresh calls the static
 * WkDataLibFolderListFragment.requestResetAndRefresh with the fragment given at construction.
 */
package datalib.widget;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.datalib.list.view.WkDataLibFolderListFragment;

/**
 * 文件夹 Fragment 下拉刷新监听器。
 */
public final class FolderRefreshListener implements OnRefreshListener {
    public final WkDataLibFolderListFragment fragment;

    public FolderRefreshListener(WkDataLibFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // A reset is requested together with the refresh, through a single call.
        WkDataLibFolderListFragment.requestResetAndRefresh(fragment);
    }
}
