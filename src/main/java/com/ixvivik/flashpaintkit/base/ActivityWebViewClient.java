/*
 * Handles WebView navigation events for BaseWebViewActivity. It restores the default cache mode as
 * each page starts and passes timeout errors to the activity's handleTimeoutError hook.
 */
package com.ixvivik.flashpaintkit.base;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ActivityWebViewClient extends WebViewClient {
    private final BaseWebViewActivity activity;

    public ActivityWebViewClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Runs on every page start, so any other cache mode set on these settings lasts only until
        // the next navigation.
        view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        new StringBuilder().append("onReceivedError: ").append((Object) error.getDescription());
        super.onReceivedError(view, request, error);
        // Only timeouts reach the activity; other error codes get just the default WebViewClient
        // handling.
        if (error.getErrorCode() == ERROR_TIMEOUT) {
            this.activity.handleTimeoutError();
        }
    }
}
