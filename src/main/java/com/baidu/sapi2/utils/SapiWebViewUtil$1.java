package com.baidu.sapi2.utils;

import android.view.View;
import android.webkit.WebView;

/**
 * Retry button of the network failure view: hides the failure view and reloads the web view.
 */
public class SapiWebViewUtil$1 implements View.OnClickListener {
    public final WebView val$a;
    public final View val$b;

    public SapiWebViewUtil$1(WebView webView, View failView) {
        this.val$a = webView;
        this.val$b = failView;
    }

    @Override
    public void onClick(View v) {
        new SapiWebViewUtil$1$1(this).run();
    }
}
