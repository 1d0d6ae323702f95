/*
 * Runnable that notifies the page of a successful goods purchase through
 * window.payGoodsSuccessCallback, passing the pay-info JSON, and then asks the reader manager to
 * refresh.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.account.ServiceRegistry;
import payinfo.PayInfoJsonBuilder;
import payment.PaymentHost;

public class PayGoodsSuccessRunnable implements Runnable {
    private final CommonHadesH5Activity activity;
    private final PaymentHost paymentHost;

    public PayGoodsSuccessRunnable(CommonHadesH5Activity activity, PaymentHost paymentHost) {
        this.activity = activity;
        this.paymentHost = paymentHost;
    }

    @Override
    public void run() {
        if (activity.getAgentWeb() == null)
            return;
        String func = "javascript:window.payGoodsSuccessCallback(" + PayInfoJsonBuilder.buildPayInfoJson(paymentHost) + ")";
        activity.getAgentWeb().loadUrl(func);
        // The refresh runs only after the script has been handed to loadUrl, and it is skipped
        // along with the script when the web container is null.
        ServiceRegistry.getInstance().getReaderManager().refresh();
    }
}
