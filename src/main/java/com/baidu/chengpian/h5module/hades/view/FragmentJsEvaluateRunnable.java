/*
 * Carries one JavaScript callback from onJsCallback onto the UI thread and evaluates the script
 * through the agent web view with the given callback name and extra data.
 */
package com.baidu.chengpian.h5module.hades.view;

public class FragmentJsEvaluateRunnable implements Runnable {
    public final String callbackName;
    public final String extra;
    public final FindDocItemFragment fragment;
    public final String script;

    public FragmentJsEvaluateRunnable(FindDocItemFragment fragment, String scriptText, String callbackFunName, String extraData) {
        this.fragment = fragment;
        this.script = scriptText;
        this.callbackName = callbackFunName;
        this.extra = extraData;
    }

    @Override
    public void run() {
        // The agent is checked again on the UI thread; if it is null the script is dropped.
        if (FindDocItemFragment.getAgentWebViewOf(this.fragment) != null) {
            FindDocItemFragment.getAgentWebViewOf(this.fragment).evaluateJavascript(this.script, this.callbackName, this.extra, null);
        }
    }
}
