/*
 * Handles the two buttons of a message dialog. The positive button starts an export with mode "2",
 * and the negative button closes the editor without exporting.
 */
package com.baidu.datalib.syvirio;

import com.baidu.chengpian.base.view.widget.CpMessageDialog;

public class MsgDialogCallback implements CpMessageDialog.MsgDialogAllCallBack {

    public final WKPPTEditActivity activity;

    public MsgDialogCallback(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        WKPPTEditActivity.invokeExportData(this.activity, "2");
    }

    @Override
    public void onNegativeClick() {
        this.activity.finish();
    }
}
