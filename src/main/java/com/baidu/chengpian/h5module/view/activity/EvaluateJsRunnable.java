/*
 * Holds one JavaScript callback's method, argument and tag so that onJsCallback can post it to the
 * UI thread and have the activity's agent web view evaluate it there.
 */
package com.baidu.chengpian.h5module.view.activity;

public class EvaluateJsRunnable implements Runnable {

    private final PPTOutlineEditDialogActivity activity;
    private final String argument;
    private final String method;
    private final String tag;

    public EvaluateJsRunnable(PPTOutlineEditDialogActivity activity, String callbackMethod, String callbackArgument, String callbackTag) {
        this.activity = activity;
        this.method = callbackMethod;
        this.argument = callbackArgument;
        this.tag = callbackTag;
    }

    @Override
    public void run() {
        // The web view is read when the runnable runs, so a callback arriving before initViews
        // creates it is skipped instead of throwing.
        if (activity.agentWebView != null) {
            activity.agentWebView.evaluateJavascript(this.method, this.argument, this.tag, null);
        }
    }
}
