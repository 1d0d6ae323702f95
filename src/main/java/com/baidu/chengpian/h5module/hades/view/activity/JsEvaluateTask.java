/*
 * A Runnable that hands a JavaScript call and its two string arguments to the activity's web
 * agent; the activity posts it to the UI thread.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

public class JsEvaluateTask implements Runnable {
    private final WKAigcHistoryH5Activity owner;
    private final String method;
    private final String param1;
    private final String param2;

    public JsEvaluateTask(WKAigcHistoryH5Activity owner, String method, String param1, String param2) {
        this.owner = owner;
        this.method = method;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public void run() {
        // Skips the call quietly when the activity has no web agent.
        if (WKAigcHistoryH5Activity.getAgentWeb(owner) != null) {
            WKAigcHistoryH5Activity.getAgentWebForJs(owner).evaluateJavascript(method, param1, param2, null);
        }
    }
}
