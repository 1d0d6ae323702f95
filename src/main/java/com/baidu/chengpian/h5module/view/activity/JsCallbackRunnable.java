/*
 * Carries one JS callback from AccessActivity.onJsCallback onto the UI thread. run() passes the
 * function name and the two strings, uuid and then params, to the activity's
 * AgentWebView.evaluateJavascript.
 */
package com.baidu.chengpian.h5module.view.activity;

/**
 * JS函数回调
 */
public class JsCallbackRunnable implements Runnable {

    public final AccessActivity activity;
    public final String functionName;
    public final String param1;
    public final String param2;

    public JsCallbackRunnable(AccessActivity accessActivity, String functionName, String param1, String param2) {
        activity = accessActivity;
        this.functionName = functionName;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public void run() {
        // Both accessors return the same mAgentWeb field, so the call is skipped when the web view
        // wrapper has not been created yet.
        if (AccessActivity.agentWebOf(activity) != null) {
            AccessActivity.agentWebFrom(activity)
                    .evaluateJavascript(functionName, param1, param2, null);
        }
    }
}
