/*
 * Tells the H5 page that a purchase succeeded by calling its window.paySuccessCallback with a JSON
 * payload. It then refreshes the reader and dispatches the same script as event 250. The payload
 * describes the payment host when one is given; otherwise it is built from the order title and
 * description.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.account.ServiceRegistry;
import app.renbetor.H5PageLoader;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import payment.PaymentHost;

/**
 *
 * @Description:支付回调
 */
public class PaySuccessRunnable implements Runnable {
    private final CommonHadesH5Activity activity;
    private final PaymentHost paymentHost;
    private final String orderTitle;
    private final String orderDesc;
    public PaySuccessRunnable(CommonHadesH5Activity activity, PaymentHost paymentHost, String orderTitle, String orderDesc) {
        this.activity = activity;
        this.paymentHost = paymentHost;
        this.orderTitle = orderTitle;
        this.orderDesc = orderDesc;
    }

    @Override
    public void run() {
        // With no WebView, nothing is sent, refreshed or dispatched.
        if (activity.webView == null) {
            return;
        }
        String json;
        if (paymentHost != null) {
            json = H5PageLoader.buildPayInfoJson(paymentHost);
        } else {
            json = H5PageLoader.buildGoodsJson(orderTitle, orderDesc);
        }
        // The JSON is placed unquoted as the function argument, so it must itself be a valid
        // JavaScript expression.
        String buyGoodResultCallBack = "javascript:"
                + "window.paySuccessCallback("
                + json
                + ")";
        activity.webView.loadUrl(buyGoodResultCallBack);
        ServiceRegistry.getInstance().getReaderManager().refresh();
        EventDispatcher.getInstance().sendEvent(new Event(250, buyGoodResultCallBack));
    }
}
