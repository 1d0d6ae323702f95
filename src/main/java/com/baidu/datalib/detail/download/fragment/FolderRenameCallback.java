/*
 * Listener for the folder name dialog: dismissing it hides the add-or-rename dialog, and a
 * confirmed name creates a folder through the fragment's add-doc helper.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;

public class FolderRenameCallback implements FolderRenameListener {
    public final MyDownloadTabFragment fragment;

    public FolderRenameCallback(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener
    public void onDismiss() {
        this.fragment.hideAddOrRenameFolderDialog();
    }

    @Override // com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener
    public void onFolderRenamed(String from, String to) {
        // When the helper is null the entered name is dropped; only the new name is used, and the
        // old name is ignored.
        if (MyDownloadTabFragment.getAddDocHelper(this.fragment) != null) {
            MyDownloadTabFragment.getAddDocHelper(this.fragment).createFolder(to);
        }
    }
}
