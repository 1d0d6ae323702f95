/*
 * Runnable posted by CopyMoveResultListener after a move; when run, it refreshes the folder data
 * of that listener's activity.
 */
package com.baidu.datalib.detail;

/**
 * 延迟重新加载任务
 * 用于处理移动操作后的延迟数据刷新
 */
public class DelayedReloadTask implements Runnable {
    public final CopyMoveResultListener listener;
    
    /**
     * 构造延迟重新加载任务
     */
    public DelayedReloadTask(CopyMoveResultListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        WkDataLibFolderDetailActivity.invokeRefreshFolderData(listener.activity);
    }
}
