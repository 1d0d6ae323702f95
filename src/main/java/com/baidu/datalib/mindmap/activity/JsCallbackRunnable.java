/*
 * Carries one JavaScript call that the page bridge requested, and runs it on the UI thread after
 * onJsCallback posts it with runOnUiThread.
 */
package com.baidu.datalib.mindmap.activity;

public class JsCallbackRunnable implements Runnable {
    private final WkMindMapActivity activity;

    private final String name;
    private final String arg1;
    private final String arg2;

    public JsCallbackRunnable(WkMindMapActivity activity, String name, String arg1, String arg2) {
        this.activity = activity;
        this.name = name;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        // Both accessors return the same mAgentWeb field, and the call is skipped while that field
        // is still null; no result callback is passed.
        if (WkMindMapActivity.accessAgentWeb(activity) != null) {
            WkMindMapActivity.accessAgentWebView(activity).evaluateJavascript(name, arg1, arg2, null);
        }
    }
}
