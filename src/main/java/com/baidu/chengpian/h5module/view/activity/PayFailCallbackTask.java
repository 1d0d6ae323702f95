/*
 * Delayed task that notifyPayCancelled posts 300 ms after a cancel or failure. It loads a
 * javascript: URL calling window.payFailCallback with the JSON from H5PageLoader.buildPayInfoJson,
 * then sends the same script string in event 250; nothing happens if agentWebView is null by then.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import app.renbetor.H5PageLoader;
import payment.PaymentHost;

public class PayFailCallbackTask implements Runnable {
    private final PayDialogDocEditH5Activity activity;
    private final PaymentHost paymentHost;

    public PayFailCallbackTask(PayDialogDocEditH5Activity activity, PaymentHost paymentHost){
        this.activity = activity;
        this.paymentHost = paymentHost;
    }

    @Override
    public void run() {
        if (PayDialogDocEditH5Activity.getAgentWebView(activity) == null) {
            return;
        }
        String execJs = "javascript:window.payFailCallback("
                + H5PageLoader.buildPayInfoJson(paymentHost) + ");";
        PayDialogDocEditH5Activity.getAgentWebView(activity).loadUrl(execJs);
        EventDispatcher.getInstance().sendEvent(new Event(250, execJs));
    }
}
