package com.baidu.chengpian.h5module.view.activity.fragment;

/**
 * Carries one JS call to the UI thread.
 */
class JsCallbackRunnable implements Runnable {
    private final VipClassifyItemFragment fragment;
    private final String jsMethod;
    private final String jsArg1;
    private final String jsArg2;

    JsCallbackRunnable(VipClassifyItemFragment fragment, String jsMethod, String jsArg1, String jsArg2) {
        this.fragment = fragment;
        this.jsMethod = jsMethod;
        this.jsArg1 = jsArg1;
        this.jsArg2 = jsArg2;
    }

    @Override
    public void run() {
        // Skipped while agentWebView is null, which is the case until initViews has run.
        if (fragment.agentWebView != null) {
            fragment.agentWebView.evaluateJavascript(jsMethod, jsArg1, jsArg2, null);
        }
    }
}
