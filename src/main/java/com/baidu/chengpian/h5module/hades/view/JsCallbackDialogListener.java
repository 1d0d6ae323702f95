package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

public class JsCallbackDialogListener implements CommonMessageDialog.MsgDialogAllCallBack {
    public final HadesBaseActivity activity;
    public final String negativeCallback;
    public final String positiveCallback;

    public JsCallbackDialogListener(HadesBaseActivity activity, String negativeCallback, String positiveCallback) {
        this.activity = activity;
        this.negativeCallback = negativeCallback;
        this.positiveCallback = positiveCallback;
    }

    @Override // com.baidu.chengpian.base.view.widget.CommonMessageDialog.MsgDialogAllCallBack
    public void onPositiveClick() {
        try {
            if (!(this.activity.webView == null || TextUtils.isEmpty(this.positiveCallback))) {
                this.activity.webView.loadUrl("javascript:window." + this.positiveCallback + ";");
            }
        } catch (Exception ignore) {
        }
    }

    @Override // com.baidu.chengpian.base.view.widget.CommonMessageDialog.MsgDialogAllCallBack
    public void onNegativeClick() {
        try {
            if (!(this.activity.webView == null || TextUtils.isEmpty(this.negativeCallback))) {
                this.activity.webView.loadUrl("javascript:window." + this.negativeCallback + ";");
            }
        } catch (Exception ignore) {
        }
    }
}
