/*
 * Runnable that tells the page in the fragment's mAgentWeb that a goods payment failed, calling
 * window.payGoodsFailCallback with the payment info serialized as JSON.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import app.renbetor.H5PageLoader;
import payment.PaymentHost;

public class PayGoodsFailCallbackTask implements Runnable {
    public final CommonHadesH5Fragment owner;
    public final PaymentHost payInfo;

    public PayGoodsFailCallbackTask(CommonHadesH5Fragment owner, PaymentHost payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        // If mAgentWeb is null, the failure is not reported.
        if (this.owner.mAgentWeb == null) {
            return;
        }
        // The JSON is spliced in as a literal argument, giving
        // javascript:window.payGoodsFailCallback({...});
        String methodUrl = "javascript:window.payGoodsFailCallback(" + H5PageLoader.buildPayInfoJson(this.payInfo) + ");";
        this.owner.mAgentWeb.loadUrl(methodUrl);
    }
}
