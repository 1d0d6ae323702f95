/*
 * Loads a call to the page's window.cancelOrderCallback function into a web view. Which web view
 * and which argument depend on the constructor used: the pay-dialog constructor targets that
 * activity's agent web view with the user id. The online-activity constructor targets hadesWebView
 * with the order id.
 */
package com.baidu.chengpian.h5module.view.activity;

import org.json.JSONObject;

public class CancelOrderCallbackTask implements Runnable {
    public final String orderId;
    public final OnlineH5Activity activity;
    private final PayDialogDocEditH5Activity payActivity;
    private final String userId;

    public CancelOrderCallbackTask(OnlineH5Activity activity, String id) {
        this.activity = activity;
        this.orderId = id;
        this.payActivity = null;
        this.userId = null;
    }

    public CancelOrderCallbackTask(PayDialogDocEditH5Activity activity, String userId){
        this.payActivity = activity;
        this.userId = userId;
        this.activity = null;
        this.orderId = null;
    }

    @Override
    public void run() {
        // A non-null payActivity means the pay-dialog constructor was used, and activity is then
        // null. The early return keeps the order branch from running.
        if (payActivity != null) {
            String execJs = "javascript:window.cancelOrderCallback(\"" + userId + "\")";
            PayDialogDocEditH5Activity.getAgentWebView(payActivity).loadUrl(execJs);
            return;
        }
        // quote the id as a JS string literal so it cannot break out of the call
        this.activity.hadesWebView.loadUrl("javascript:window.cancelOrderCallback(" + JSONObject.quote(String.valueOf(this.orderId)) + ")");
    }
}
