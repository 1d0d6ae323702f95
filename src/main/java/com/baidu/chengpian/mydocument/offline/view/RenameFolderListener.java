/*
 * Takes the name from the rename dialog and passes it, with the chosen folder's id, to the
 * fragment's presenter. The create-folder callback is ignored.
 */
package com.baidu.chengpian.mydocument.offline.view;

import com.baidu.chengpian.mydocument.base.widget.CustomEditDialog;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;

public class RenameFolderListener implements CustomEditDialog.FolderListener {
    private final OffLineWenKuFragment fragment;
    private final WenkuFolder folder;

    public RenameFolderListener(final OffLineWenKuFragment fragment, final WenkuFolder folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public void renameFolder(String name) {
        // The folder is fixed when the listener is built, from the long-pressed item.
        this.fragment.presenter.renameFolder(this.folder.folderId, name);
    }

    @Override
    public void newFolder(String name) {
        // just over-ride
    }
}
