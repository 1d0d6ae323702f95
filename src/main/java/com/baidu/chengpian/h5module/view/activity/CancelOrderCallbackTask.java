package com.baidu.chengpian.h5module.view.activity;

import org.json.JSONObject;

public class CancelOrderCallbackTask implements Runnable {
    public final String orderId;
    public final OnlineH5Activity activity;

    public CancelOrderCallbackTask(OnlineH5Activity activity, String id) {
        this.activity = activity;
        this.orderId = id;
    }

    @Override
    public void run() {
        // quote the id as a JS string literal so it cannot break out of the call
        OnlineH5Activity.getHadesWebView(this.activity).loadUrl("javascript:window.cancelOrderCallback(" + JSONObject.quote(String.valueOf(this.orderId)) + ")");
    }
}
