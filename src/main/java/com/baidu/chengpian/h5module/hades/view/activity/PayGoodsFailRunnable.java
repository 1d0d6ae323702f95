/*
 * Runnable that tells the page a goods purchase failed by loading a javascript: URL that calls
 * window.payGoodsFailCallback with the payment host's pay-info JSON.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import payinfo.PayInfoJsonBuilder;
import payment.PaymentHost;

public class PayGoodsFailRunnable implements Runnable {
    private final CommonHadesH5Activity activity;
    private final PaymentHost paymentHost;

    public PayGoodsFailRunnable(CommonHadesH5Activity activity, PaymentHost paymentHost) {
        this.activity = activity;
        this.paymentHost = paymentHost;
    }

    @Override
    public void run() {
        // Returns silently when the activity has no web container.
        if (activity.getAgentWeb() == null)
            return;
        String url = "javascript:window.payGoodsFailCallback(" + PayInfoJsonBuilder.buildPayInfoJson(paymentHost) + ");";
        activity.getAgentWeb().loadUrl(url);
    }
}
