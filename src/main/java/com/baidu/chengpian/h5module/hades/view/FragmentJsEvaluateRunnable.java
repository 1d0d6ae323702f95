package com.baidu.chengpian.h5module.hades.view;

public class FragmentJsEvaluateRunnable implements Runnable {
    public final String callbackName;
    public final String extra;
    public final FindDocItemFragment fragment;
    public final String script;

    public FragmentJsEvaluateRunnable(FindDocItemFragment fragment, String str, String str2, String str3) {
        this.fragment = fragment;
        this.script = str;
        this.callbackName = str2;
        this.extra = str3;
    }

    @Override
    public void run() {
        if (FindDocItemFragment.getAgentWebViewOf(this.fragment) != null) {
            FindDocItemFragment.getAgentWebViewOf(this.fragment).evaluateJavascript(this.script, this.callbackName, this.extra, null);
        }
    }
}
