/*
 * Bridges the list's load-more event to the owning menu by calling refreshMenu with refresh and
 * isFirst both false, so the shared page counter is never reset here.
 */
package com.baidu.datalib.detail.view.selectforlder;

import com.aspsine.irecyclerview.OnLoadMoreListener;

/**
 * RecyclerView的加载更多操作
 */
public class DataLibSelectFolderMenu$LoadMoreCallback implements OnLoadMoreListener {
    public final DataLibSelectFolderMenu owner;

    public DataLibSelectFolderMenu$LoadMoreCallback(DataLibSelectFolderMenu menu) {
        this.owner = menu;
    }

    @Override
    public void onLoadMore() {
        DataLibSelectFolderMenu.refreshMenu(owner, false, false);
    }
}
