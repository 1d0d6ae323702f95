/*
 * Receives the result of the cancel status check started by CancelClickListener and reaches the
 * privileges dialog through that listener's dialog field.
 */
package com.baidu.chengpian.h5module.view.widget;

import com.baidu.chengpian.h5module.R;

import component.toolkit.utils.toast.WenkuToast;

import app.promo.CancelChecker;

public class CancelAuthResultCallback implements CancelChecker.CancelListener {
    public final CancelClickListener clickListener;

    public CancelAuthResultCallback(CancelClickListener cancelClickListener) {
        this.clickListener = cancelClickListener;
    }

    @Override // app.promo.CancelChecker.CancelListener
    public void onCancelled() {
        // The confirmation dialog reuses this dialog's context and listener; its show() does
        // nothing when the bean's title or message is empty, leaving nothing on screen after the
        // dismiss.
        new AutoPayCloseSureDialog(this.clickListener.dialog.context, this.clickListener.dialog.cancelBean.noticeTitle, this.clickListener.dialog.cancelBean.noticeMsg, this.clickListener.dialog.listener).show();
        this.clickListener.dialog.dismiss();
    }

    @Override // app.promo.CancelChecker.CancelListener
    public void onCancelFailed() {
        // On failure the privileges dialog closes and a short failure toast appears instead.
        this.clickListener.dialog.dismiss();
        WenkuToast.showShort(this.clickListener.dialog.context, this.clickListener.dialog.context.getString(R.string.auto_pay_cancel_fail));
    }
}
