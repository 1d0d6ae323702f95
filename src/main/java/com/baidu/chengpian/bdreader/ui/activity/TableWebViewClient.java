package com.baidu.chengpian.bdreader.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the table screen when the table page has loaded, so it can inject the table script.
 */
public class TableWebViewClient extends WebViewClient {

    private final TableWebView.LoadJSListener listener;

    public TableWebViewClient(TableWebView.LoadJSListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view);
        }
    }
}
