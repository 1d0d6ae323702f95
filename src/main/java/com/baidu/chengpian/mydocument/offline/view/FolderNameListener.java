/*
 * Takes the name typed in the create-folder dialog and asks the fragment's presenter to create
 * that folder inside the current folder, then records the statistics event. Rename callbacks are
 * ignored.
 */
package com.baidu.chengpian.mydocument.offline.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.base.widget.CustomEditDialog;

import statistics.StatisticsHelper;

public class FolderNameListener implements CustomEditDialog.FolderListener {
    private final OffLineWenKuFragment fragment;

    public FolderNameListener(final OffLineWenKuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void renameFolder(String name) {
        // just over-ride
    }

    @Override
    public void newFolder(String name) {
        // The parent comes from currentFolder's id, not from presenter.folderId.
        this.fragment.presenter.createFolder(this.fragment.presenter.currentFolder.folderId, name, true);

        StatisticsHelper.onEvent("offline_create_folder", R.string.stat_offline_create_folder);
        BdStatisticsService.getInstance().addAct("offline_create_folder", "act_id", 5203);
    }
}
