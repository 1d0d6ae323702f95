package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.base.view.widget.MessageDialog;

/**
 * Passes the user's choice to the activity: true for the positive button, false for the negative.
 */
public class DialogConfirmCallback implements MessageDialog.MsgDialogAllCallBack {

    private final HadesBaseFgActivity activity;

    public DialogConfirmCallback(HadesBaseFgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.doDialogConfirm(true);
    }

    @Override
    public void onNegativeClick() {
        activity.doDialogConfirm(false);
    }

}
