/*
 * Captures a PayDialogDocEditH5Activity and a PaymentHost, so that run() later passes both
 * unchanged to the static handlePayResult.
 */
package com.baidu.chengpian.h5module.view.activity;

import payment.PaymentHost;

/**
 * Lambda class
 */
public final class PayDialogDocEditRunnable implements Runnable {
    public final PayDialogDocEditH5Activity activity;
    public final PaymentHost callback;

    public PayDialogDocEditRunnable(PayDialogDocEditH5Activity activity, PaymentHost callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PayDialogDocEditH5Activity.handlePayResult(activity, callback);
    }
}
