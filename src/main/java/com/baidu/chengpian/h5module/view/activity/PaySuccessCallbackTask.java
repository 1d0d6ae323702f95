/*
 * Delayed task that runPaySuccessCallback posts 300 ms after paySuccess; it returns early if
 * agentWebView is null, otherwise calls the page's window.paySuccessCallback, notifies the reader
 * manager and sends the script as event 250.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import app.account.ServiceRegistry;

public class PaySuccessCallbackTask implements Runnable {
    private final PayDialogDocEditH5Activity activity;
    private final String priceText;
    private final String payToken;

    public PaySuccessCallbackTask(PayDialogDocEditH5Activity activity, String priceText, String payToken){
        this.activity = activity;
        this.priceText = priceText;
        this.payToken = payToken;
    }

    @Override
    public void run() {
        if(PayDialogDocEditH5Activity.getAgentWebView(activity) == null) {
            return;
        }
        // Both values sit inside double quotes: priceText 9.9 and payToken t1 give
        // javascript:window.paySuccessCallback("9.9","t1"), and a null value becomes the text null
        // through string concatenation.
        String execJs = "javascript:window.paySuccessCallback(\""
                + priceText + "\",\"" + payToken + "\")";
        PayDialogDocEditH5Activity.getAgentWebView(activity).loadUrl(execJs);
        ServiceRegistry.getInstance().getReaderManager().notifyPaySuccess();
        EventDispatcher.getInstance().sendEvent(new Event(250, execJs));
    }
}
