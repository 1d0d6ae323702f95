/*
 * Runnable that reloads the activity's folder data each time it is run.
 */
package com.baidu.datalib.detail;

public class RefreshTask implements Runnable {
    public final WkDataLibFolderDetailActivity activity;

    public RefreshTask(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WkDataLibFolderDetailActivity.invokeRefreshFolderData(activity);
    }
}
