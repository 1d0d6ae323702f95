/*
 * Runnable that reports a failed payment to the page. It calls window.payFailCallback with the
 * pay-info JSON built from the payment host, then broadcasts the same script string as an event.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import payinfo.PayInfoJsonBuilder;
import payment.PaymentHost;

public class PayFailCallbackRunnable implements Runnable {
    private final CommonHadesH5Activity activity;
    private final PaymentHost paymentHost;

    public PayFailCallbackRunnable(CommonHadesH5Activity activity, PaymentHost paymentHost) {
        this.activity = activity;
        this.paymentHost = paymentHost;
    }

    @Override
    public void run() {
        // Without a web container there is nowhere to run the script, so the whole run is skipped
        // and no event is sent.
        if (activity.getAgentWeb() == null)
            return;
        String url = "javascript:window.payFailCallback(" + PayInfoJsonBuilder.buildPayInfoJson(paymentHost) + ");";
        activity.getAgentWeb().loadUrl(url);
        EventDispatcher.getInstance().sendEvent(new Event(250, url));
    }
}
