/*
 * Listener given to the rename menu. A confirmed name starts cropAndSave, which crops, saves and
 * opens the export screen. Dismissing the menu hides the menu and its mask.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.uniformcomponent.listener.DocRenameListener;

public class RenameListener implements DocRenameListener {

    public final PictureScanImageEditActivity activity;

    public RenameListener(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRename(String oldName, String newName) {
        // Only the new name is used; oldName is ignored.
        PictureScanImageEditActivity.cropAndSaveFor(activity, newName);
    }

    @Override
    public void onDismiss() {
        activity.hideDocRenameInputMenu();
    }
}
