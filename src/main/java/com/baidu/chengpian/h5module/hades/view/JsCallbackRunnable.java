/*
 * Carries one JavaScript callback (method, callback id, argument) that
 * VipChannelH5Fragment.onJsCallback posts to the UI thread, then hands it to the fragment's
 * AgentWebView.
 */
package com.baidu.chengpian.h5module.hades.view;

public class JsCallbackRunnable implements Runnable {

    private final VipChannelH5Fragment fragment;
    private final String method;
    private final String argument;
    private final String callbackId;

    public JsCallbackRunnable(VipChannelH5Fragment fragment, String method, String callbackId, String argument) {
        this.fragment = fragment;
        this.method = method;
        this.callbackId = callbackId;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Nothing is delivered while the agent web view has not been created.
        if (VipChannelH5Fragment.getAgentWebView(fragment) != null) {
            VipChannelH5Fragment.getAgentWebView(fragment).evaluateJavascript(method,
                    callbackId, argument, null);
        }
    }
}
