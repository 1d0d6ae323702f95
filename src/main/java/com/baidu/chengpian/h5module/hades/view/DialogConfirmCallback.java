package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class DialogConfirmCallback implements MessageDialog.MsgDialogAllCallBack {
    public final HadesBaseActivity activity;

    public DialogConfirmCallback(HadesBaseActivity activity) {
        this.activity = activity;
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MsgDialogAllCallBack
    public void onPositiveClick() {
        this.activity.doDialogConfirm(true);
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MsgDialogAllCallBack
    public void onNegativeClick() {
        this.activity.doDialogConfirm(false);
    }
}
