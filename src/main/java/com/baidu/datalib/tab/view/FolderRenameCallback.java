/*
 * Listens to the add-or-rename folder dialog. A confirmed new name goes to the presenter's
 * createFolder, which is skipped when there is no presenter, and dismissal hides the dialog
 * through the host.
 */
package com.baidu.datalib.tab.view;

import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;

public class FolderRenameCallback implements FolderRenameListener {
    private final WkDataLibTabFragment host;

    public FolderRenameCallback(final WkDataLibTabFragment host) {
        this.host = host;
    }

    @Override
    public void onFolderRenamed(final String oldName, final String sNewName) {
        if (WkDataLibTabFragment.getPresenter(this.host) != null) {
            WkDataLibTabFragment.getPresenter(this.host).createFolder(sNewName);
        }
    }

    @Override
    public void onDismiss() {
        this.host.hideAddOrRenameFolderDialog();
    }

}
