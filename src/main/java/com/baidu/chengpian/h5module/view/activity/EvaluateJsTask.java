/*
 * Runnable that runs a script in the activity's web view when it is posted, passing the stored
 * script, url and label as given and null as the fourth argument.
 */
package com.baidu.chengpian.h5module.view.activity;

public class EvaluateJsTask implements Runnable {
    public final OnlineH5Activity owner;
    public final String script;
    public final String url;
    public final String label;
    public EvaluateJsTask(OnlineH5Activity onlineH5Activity, String scriptText, String targetUrl, String labelText) {
        this.owner = onlineH5Activity;
        this.script = scriptText;
        this.url = targetUrl;
        this.label = labelText;
    }

    @Override
    public void run() {
        // Skipped when the web view is null.
        if (OnlineH5Activity.getWebView(this.owner) != null) {
            OnlineH5Activity.getWebView(this.owner).evaluateJavascript(this.script, this.url, this.label, null);
        }
    }
}
