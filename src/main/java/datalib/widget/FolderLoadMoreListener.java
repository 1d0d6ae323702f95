/*
 * Load-more listener for the folder list. Each onLoadMore from the recycler view calls the static
 * WkDataLibFolderListFragment.requestLoadMore with the stored fragment.
 */
package datalib.widget;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.datalib.list.view.WkDataLibFolderListFragment;

/**
 * 文件夹 Fragment 上拉加载监听器。
 */
public final class FolderLoadMoreListener implements OnLoadMoreListener {
    public final WkDataLibFolderListFragment fragment;

    public FolderLoadMoreListener(WkDataLibFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Any guard against duplicate or concurrent loads is left to requestLoadMore.
        WkDataLibFolderListFragment.requestLoadMore(fragment);
    }
}
