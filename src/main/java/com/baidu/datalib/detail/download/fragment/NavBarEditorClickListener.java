/*
 * Handles the editor buttons of the folder navigation bar: select-all toggles the selection of
 * every item, and cancel clears the selection through the fragment.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.datalib.detail.view.FolderDetailNavBar;

public class NavBarEditorClickListener implements FolderDetailNavBar.OnNavBarEditorClickListener {
    public final MyDownloadTabFragment fragment;

    public NavBarEditorClickListener(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.baidu.datalib.detail.view.FolderDetailNavBar.OnNavBarEditorClickListener
    public void onSelectAllClick() {
        // This is a toggle: if everything is already selected it unselects all, otherwise it
        // selects all, and the change notice gets the extra true argument only when unselecting.
        if (this.fragment.getDataHelper().isAllSelected()) {
            this.fragment.getDataHelper().unselectAll();
            this.fragment.notifySelectedDocEntitiesChange(true);
        } else {
            this.fragment.getDataHelper().selectAll();
            this.fragment.notifySelectedDocEntitiesChange();
        }
        // The adapter refresh runs after either branch, so the list shows the new selection before
        // the select-all stat is logged.
        MyDownloadTabFragment.getFolderAdapter(this.fragment).notifyDataSetChanged();
        MyDownloadTabFragment.invokeSelectAllStat(this.fragment);
    }

    @Override // com.baidu.datalib.detail.view.FolderDetailNavBar.OnNavBarEditorClickListener
    public void onCancelClick() {
        MyDownloadTabFragment.invokeDeselectAll(this.fragment);
    }
}
