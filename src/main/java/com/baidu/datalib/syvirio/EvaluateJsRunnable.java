/*
 * Runs a script in the editor's agent web view with a key and a value, and skips it when the web
 * view reference is null. It passes no result callback.
 */
package com.baidu.datalib.syvirio;

public class EvaluateJsRunnable implements Runnable {

    public final WKPPTEditActivity activity;
    public final String script;
    public final String key;
    public final String value;

    public EvaluateJsRunnable(WKPPTEditActivity activity, String script, String key, String value) {
        this.activity = activity;
        this.script = script;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (WKPPTEditActivity.getAgentWebViewRef(this.activity) != null) {
            WKPPTEditActivity.getAgentWebViewCopy(this.activity).evaluateJavascript(script, key, value, null);
        }
    }
}
