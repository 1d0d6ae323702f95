/*
 * Reacts to the positive button of the exit-confirmation dialog by calling finishWithStopService,
 * which cancels transfer downloads, stops the heartbeat service and finishes the activity.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class PcImportActivity$ExitDialogCallback implements MessageDialog.MessageDialogCallBack {

    public final PcImportActivity activity;

    public PcImportActivity$ExitDialogCallback(PcImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public void onPositiveClick() {
        activity.finishWithStopService();
    }
}
