/*
 * Connects the folder name dialog to the activity: a confirmed name is sent to the operation
 * helper to create a folder, and dismissing the dialog hides it.
 */
package com.baidu.datalib.detail;

import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;

public class FolderRenameListenerImpl implements FolderRenameListener {

    public final WkDataLibFolderDetailActivity activity;

    public FolderRenameListenerImpl(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderRenamed(String oldName, String newName) {
        // Without an operation helper the entered name is dropped silently.
        if (WkDataLibFolderDetailActivity.getOperationHelper(activity) != null) {
            WkDataLibFolderDetailActivity.getOperationHelper(activity).createFolder(newName);
        }
    }

    @Override
    public void onDismiss() {
        activity.hideAddOrRenameFolderDialog();
    }
}
