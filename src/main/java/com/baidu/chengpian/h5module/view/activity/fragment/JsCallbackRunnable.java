package com.baidu.chengpian.h5module.view.activity.fragment;

/**
 * Carries one JS callback onto the UI thread for the fragment's web view.
 */
public class JsCallbackRunnable implements Runnable {

    public final ClassifyItemFragment fragment;
    public final String methodName;
    public final String data;
    public final String callbackId;

    public JsCallbackRunnable(ClassifyItemFragment fragment, String methodName, String data, String id) {
        this.fragment = fragment;
        this.methodName = methodName;
        this.data = data;
        this.callbackId = id;
    }

    @Override
    public void run() {
        // agentWebView is read when the runnable runs, not when it is posted; if it is null the
        // callback is dropped.
        if (ClassifyItemFragment.getAgentWebView(this.fragment) != null){
            ClassifyItemFragment.getAgentWebView(this.fragment).evaluateJavascript(methodName, data, callbackId, null);
        }
    }


}
