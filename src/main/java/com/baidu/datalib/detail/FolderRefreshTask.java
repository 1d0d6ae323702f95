/*
 * Stores the upload-pending flag on the activity before reloading the folder data, so the refresh
 * sees the flag value captured at construction.
 */
package com.baidu.datalib.detail;

public class FolderRefreshTask implements Runnable {

    public final WkDataLibFolderDetailActivity activity;
    public final boolean pending;

    public FolderRefreshTask(WkDataLibFolderDetailActivity activity, boolean pending) {
        this.activity = activity;
        this.pending = pending;
    }

    @Override
    public void run() {
        WkDataLibFolderDetailActivity.setUploadPending(activity, pending);
        WkDataLibFolderDetailActivity.invokeRefreshFolderData(activity);
    }
}
