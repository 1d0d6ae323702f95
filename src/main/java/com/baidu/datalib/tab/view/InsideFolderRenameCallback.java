/*
 * Handles the folder rename dialog opened from the bottom bar and reaches the fragment through the
 * handler's host.
 */
package com.baidu.datalib.tab.view;

import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;

public class InsideFolderRenameCallback implements FolderRenameListener {

    private final EditBottomClickHandler handler;

    public InsideFolderRenameCallback(final EditBottomClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFolderRenamed(final String oldName, final String sNewName) {
        if (WkDataLibTabFragment.getPresenter(handler.host) != null) {
            // Renames the folder identified by the pair's first value. The flag is true when
            // sNewName equals the pair's second value, as when the same name is entered again.
            WkDataLibTabFragment.getPresenter(handler.host).renameFolder(WkDataLibTabFragment.getPair(handler.host).first, sNewName, WkDataLibTabFragment.getPair(handler.host).second.equals(sNewName));
        }
    }

    @Override
    public void onDismiss() {
        this.handler.host.hideAddOrRenameFolderDialog();
    }

}
