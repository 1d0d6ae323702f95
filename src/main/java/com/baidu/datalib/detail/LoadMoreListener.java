/*
 * Handles the list's load-more event by putting the footer into its loading state and asking the
 * activity for more data, unless the footer is already refreshing.
 */
package com.baidu.datalib.detail;

import com.aspsine.irecyclerview.OnLoadMoreListener;

/**
 * 加载更多监听器
 * 处理文件夹详情页的分页加载逻辑
 */
public class LoadMoreListener implements OnLoadMoreListener {
    public final WkDataLibFolderDetailActivity activity;
    
    /**
     * 构造加载更多监听器
     */
    public LoadMoreListener(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLoadMore() {
        // The footer's refreshing state is the guard, so repeated load-more events during a load
        // send no duplicate requests.
        if (!WkDataLibFolderDetailActivity.getFooterView(activity).isRefreshing()) {
            WkDataLibFolderDetailActivity.getFooterView(activity).onStart();
            WkDataLibFolderDetailActivity.invokeLoadMoreData(activity);
        }
    }
}
