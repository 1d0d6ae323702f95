/*
 * Runnable that onJsCallback posts with runOnUiThread so the page callback runs on the UI thread;
 * it reads agentWebView when it runs, skips the call if that is null, and passes callbackActionId,
 * callbackFun and data through unchanged.
 */
package com.baidu.chengpian.h5module.view.activity;

public class JsEvaluateTask implements Runnable {
    private final PayDialogDocEditH5Activity activity;
    private final String callbackActionId;
    private final String callbackFun;
    private final String data;

    public JsEvaluateTask(PayDialogDocEditH5Activity activity, String callbackActionId, String callbackFun, String data){
        this.activity = activity;
        this.callbackActionId = callbackActionId;
        this.callbackFun = callbackFun;
        this.data = data;
    }

    @Override
    public void run() {
        if (PayDialogDocEditH5Activity.getAgentWebView(activity) != null) {
            PayDialogDocEditH5Activity.getAgentWebView(activity).evaluateJavascript(callbackActionId, callbackFun, data, null);
        }
    }
}
