/*
 * Runs the confirmed batch delete from a MessageDialog. On the positive button it deletes the
 * captured list from the presenter's current folder, records the statistics event and leaves edit
 * mode.
 */
package com.baidu.chengpian.mydocument.offline.view;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.mydocument.R;

import java.util.List;

import statistics.StatisticsHelper;

public class DeleteConfirmListener implements MessageDialog.MessageDialogCallBack {
    private final OffLineWenKuFragment fragment;
    private final List list;

    public DeleteConfirmListener(final OffLineWenKuFragment fragment, final List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onPositiveClick() {
        // Without a presenter nothing happens, and edit mode is not left either.
        if (this.fragment.presenter == null) {
            return;
        }

        this.fragment.presenter.deleteItems(this.fragment.presenter.folderId, this.list, true);
        StatisticsHelper.onEvent("offline_batch_delete_file", R.string.stat_offline_batch_delete_file);
        BdStatisticsService.getInstance().addAct("offline_batch_delete_file", "act_id", 5205);
        // The list passed in is the fragment's mCheckedItems, which this call clears, so it has to
        // come after the delete call.
        this.fragment.performCancelEditOperation();
    }
}
