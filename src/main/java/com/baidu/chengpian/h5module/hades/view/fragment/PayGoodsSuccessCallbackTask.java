package com.baidu.chengpian.h5module.hades.view.fragment;

import app.account.ServiceRegistry;
import app.renbetor.H5PageLoader;
import payment.PaymentHost;

/**
 * Runnable that passes a successful goods payment to the page in mAgentWeb through
 * window.payGoodsSuccessCallback, then informs the reader manager.
 */
public class PayGoodsSuccessCallbackTask implements Runnable {
    public final CommonHadesH5Fragment owner;
    public final PaymentHost payInfo;

    public PayGoodsSuccessCallbackTask(CommonHadesH5Fragment owner, PaymentHost payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.mAgentWeb == null) {
            return;
        }
        String methodUrl = "javascript:window.payGoodsSuccessCallback(" + H5PageLoader.buildPayInfoJson(this.payInfo) + ")";
        this.owner.mAgentWeb.loadUrl(methodUrl);
        // Runs only after the page call has been issued, and never runs when mAgentWeb is null,
        // because of the early return.
        ServiceRegistry.getInstance().getReaderManager().onPaySuccess();
    }
}
