/*
 * Forwards pull-to-refresh events from the list to the activity's folder-data refresh, the same
 * refresh that DelayedReloadTask triggers after a move.
 */
package com.baidu.datalib.detail;

import com.aspsine.irecyclerview.OnRefreshListener;

/**
 * 刷新监听器
 * 处理iRecyclerView的刷新事件
 */
public class RefreshListener implements OnRefreshListener {
    public final WkDataLibFolderDetailActivity activity;
    
    /**
     * 构造刷新监听器
     */
    public RefreshListener(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        WkDataLibFolderDetailActivity.invokeRefreshFolderData(activity);
    }
}
