/*
 * Check callback that, on success, continues into the activity's download-or-backup opening flow;
 * its error handler is empty, so a failure ends the flow silently.
 */
package com.baidu.datalib.detail;

import app.base.AiCheckBase;

/**
 * 加载回调
 * 成功后继续执行后续操作
 */
public class LoadCallback extends AiCheckBase {
    public final WkDataLibFolderDetailActivity activity;
    
    /**
     * 构造加载回调
     */
    public LoadCallback(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int type, Object object) {
    }

    @Override
    public void onSuccess(int type, Object object) {
        WkDataLibFolderDetailActivity.invokeOpenDownloadOrBackup(activity);
    }
}
