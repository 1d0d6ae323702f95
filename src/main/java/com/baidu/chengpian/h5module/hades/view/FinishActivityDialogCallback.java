/*
 * Closes the hosting activity by calling finish when the dialog's positive button is pressed. No
 * other dialog action is handled here.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class FinishActivityDialogCallback implements MessageDialog.MessageDialogCallBack {
    public final HadesBaseActivity activity;

    public FinishActivityDialogCallback(HadesBaseActivity activity) {
        this.activity = activity;
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MessageDialogCallBack
    public void onPositiveClick() {
        this.activity.finish();
    }
}
