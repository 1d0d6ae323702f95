// Stand-in for the maker's privacy-control page client (com.baidu.sofire.xclient.privacycontrol.web):
// keeps page loads in the WebView.
package com.baidu.sofire.xclient.privacycontrol.web;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrivacyWebViewClient extends WebViewClient {
    public final Activity activity;

    public PrivacyWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
