package com.baidu.datalib.docedit.dialog;

/**
 * Wraps a JavaScript call so it can be posted. If the agent web is null, the call is skipped.
 */
public class EvaluateJsRunnable implements Runnable {
    private WKDocEditAiCreationActivity activity;
    private String script;
    private String name;
    private String data;

    public EvaluateJsRunnable(WKDocEditAiCreationActivity activity, String script, String name, String data) {
        this.activity = activity;
        this.script = script;
        this.name = name;
        this.data = data;
    }

    @Override
    public void run() {
        if (WKDocEditAiCreationActivity.getAgentWeb(activity) != null) {
            // The null fourth argument is passed through to evaluateJavascript as given.
            WKDocEditAiCreationActivity.getAgentWebView(activity).evaluateJavascript(script, name, data, null);
        }
    }
}
