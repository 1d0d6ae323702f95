/*
 * Receives web view client callbacks for the history activity. Only load errors are acted on, and
 * they are passed to PageTracker when it exists; the title, SSL and upload-error callbacks do
 * nothing.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;

import aigc.page.PageTracker;

public class WebViewTitleCallback implements WebViewTitleListener {
    private final WKAigcHistoryH5Activity owner;

    public WebViewTitleCallback(WKAigcHistoryH5Activity activity) {
        owner = activity;
    }

    @Override
    public void uploadWebError(int errorCode, String result) {

    }

    @Override
    public void onReceiveWebViewError(int errorCode, String description) {
        // The error code and description reach the tracker unchanged.
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onWebViewLoadError(false, "",errorCode, description);
        }
    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError error) {

    }

    @Override
    public void setTitle(String title) {

    }
}
