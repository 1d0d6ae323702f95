/*
 * Consumes a pending request to show the add-folder dialog: when the activity has one flagged, the
 * flag is cleared before the dialog opens, so a second run does nothing.
 */
package com.baidu.datalib.detail;

public class PermissionCheckTask implements Runnable {

    public final WkDataLibFolderDetailActivity activity;

    public PermissionCheckTask(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (WkDataLibFolderDetailActivity.isShowToolsPending(activity)) {
            WkDataLibFolderDetailActivity.setShowToolsPending(activity, false);
            WkDataLibFolderDetailActivity.invokeShowAddFolderDialog(activity);
        }
    }
}
