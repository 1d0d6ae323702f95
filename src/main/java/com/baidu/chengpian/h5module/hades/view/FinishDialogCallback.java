/*
 * Closes the hosting activity when the message dialog's positive button is clicked.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class FinishDialogCallback implements MessageDialog.MessageDialogCallBack {

    private final HadesBaseFgActivity activity;

    public FinishDialogCallback(HadesBaseFgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.finish();
    }

}
