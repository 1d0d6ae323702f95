/*
 * Runnable that reports a failed payment to the page in the fragment's webView by calling
 * window.payFailCallback with the payment info as JSON.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import app.renbetor.H5PageLoader;
import payment.PaymentHost;

public class PayFailCallbackTask implements Runnable {
    public final CommonHadesH5Fragment owner;
    public final PaymentHost payInfo;

    public PayFailCallbackTask(CommonHadesH5Fragment owner, PaymentHost payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        // With no web view, the result is dropped rather than kept for later.
        if (this.owner.webView == null) {
            return;
        }
        String methodUrl = "javascript:window.payFailCallback(" + H5PageLoader.buildPayInfoJson(this.payInfo) + ");";
        this.owner.webView.loadUrl(methodUrl);
    }
}
