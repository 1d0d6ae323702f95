/*
 * Closes the folder page's input popups on one click by calling all three hide methods
 * (add-or-rename folder, move/copy, document rename), whichever one is showing.
 */
package com.baidu.datalib.detail;

import android.view.View;

public class DialogHideClickListener implements View.OnClickListener {

    public final WkDataLibFolderDetailActivity activity;

    public DialogHideClickListener(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAddOrRenameFolderDialog();
        activity.hideMoveCopyFolderDialog();
        activity.hideDocRenameInputMenu();
    }
}
