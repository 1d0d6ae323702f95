/*
 * Message dialog callback whose positive button resets all of the scan activity's status and then
 * restarts its animation. The reset runs first, so the animation starts from the cleared state.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class ResetStatusDialogCallback implements MessageDialog.MessageDialogCallBack {
    private final NewScanActivity activity;

    public ResetStatusDialogCallback(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MessageDialogCallBack
    public void onPositiveClick() {
        this.activity.resetAllStatus();
        NewScanActivity.runStartAnim(this.activity);
    }
}
