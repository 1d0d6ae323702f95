/*
 * Runs a JS callback on the UI thread by handing the method name, data and callback id to a
 * fragment's AgentWebView. Each constructor sets exactly one of the two fragment fields, and run
 * uses the one that is set.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

public class JsCallbackRunnable implements Runnable {

    public final ClassifyItemFragment fragment;
    public final String methodName;
    public final String data;
    public final String callbackId;

    /**
     * Null when built with the public ClassifyItemFragment constructor; run checks it first to
     * pick the target fragment.
     */
    private final VipClassifyItemFragment vipFragment;

    public JsCallbackRunnable(ClassifyItemFragment fragment, String methodName, String data, String id) {
        this.fragment = fragment;
        this.methodName = methodName;
        this.data = data;
        this.callbackId = id;
        this.vipFragment = null;
    }

    JsCallbackRunnable(VipClassifyItemFragment fragment, String jsMethod, String jsArg1, String jsArg2) {
        this.vipFragment = fragment;
        this.methodName = jsMethod;
        this.data = jsArg1;
        this.callbackId = jsArg2;
        this.fragment = null;
    }

    @Override
    public void run() {
        // Calls the VIP fragment's agent and returns, skipping the ClassifyItemFragment path; both
        // paths do nothing when the agent is null.
        if (vipFragment != null) {
            VipClassifyItemFragment fragment = vipFragment;
            if (fragment.agentWebView != null) {
                fragment.agentWebView.evaluateJavascript(methodName, data, callbackId, null);
            }
            return;
        }
        if (ClassifyItemFragment.getAgentWebView(this.fragment) != null){
            ClassifyItemFragment.getAgentWebView(this.fragment).evaluateJavascript(methodName, data, callbackId, null);
        }
    }


}
