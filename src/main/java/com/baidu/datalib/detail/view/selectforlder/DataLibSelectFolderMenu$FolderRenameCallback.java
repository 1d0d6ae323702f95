/*
 * Forwards the name confirmed in the rename input to the owning menu through the static
 * handleFolderRename; the previous name passed in is ignored.
 */
package com.baidu.datalib.detail.view.selectforlder;

import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;

/**
 * 文件夹重命名
 */
public class DataLibSelectFolderMenu$FolderRenameCallback implements FolderRenameListener {
    public final DataLibSelectFolderMenu owner;

    public DataLibSelectFolderMenu$FolderRenameCallback(DataLibSelectFolderMenu menu) {
        this.owner = menu;
    }

    @Override
    public void onFolderRenamed(String old, String newN) {
        DataLibSelectFolderMenu.handleFolderRename(owner, newN);
    }
}
