package com.baidu.chengpian.h5servicecomponent.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;

/**
 * Shows the loading layout while a page loads, the empty view when the main frame failed, and
 * reports both to the host's WKHWebViewEvent and WebViewTitleListener.
 */
public class WKHWebViewClient extends WebViewClient {
    public Context mContext;
    public ViewGroup loadingLayout;
    public View mEmptyView;
    public WKHWebViewEvent wEvent;
    public boolean loadingEnable = true;
    public boolean confirmFail;
    public WebViewTitleListener titleListener;

    public WKHWebViewClient(WKHWebViewEvent wEvent) {
        this.wEvent = wEvent;
    }

    public WKHWebViewClient(Context context, WKHWebViewEvent wEvent, ViewGroup loadingLayout, View emptyView) {
        this.mContext = context;
        this.wEvent = wEvent;
        this.loadingLayout = loadingLayout;
        this.mEmptyView = emptyView;
    }

    public boolean getConfirmFailStatus() {
        return confirmFail;
    }

    public void setWebViewTitleListener(WebViewTitleListener listener) {
        this.titleListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        confirmFail = false;
        if (loadingEnable && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (wEvent != null) {
            wEvent.onPageStart(view);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(confirmFail ? View.VISIBLE : View.GONE);
        }
        if (titleListener != null && !confirmFail) {
            titleListener.setTitle(view.getTitle());
        }
        if (wEvent != null) {
            wEvent.netOnPageFinished(view);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        confirmFail = true;
        int code = error == null ? ERROR_UNKNOWN : error.getErrorCode();
        String description = error == null || error.getDescription() == null ? "" : error.getDescription().toString();
        if (titleListener != null) {
            titleListener.onReceiveWebViewError(code, description);
            titleListener.uploadWebError(code, request == null ? "" : String.valueOf(request.getUrl()));
        }
        if (wEvent != null) {
            if (code == ERROR_TIMEOUT) {
                wEvent.netConnectTimeout(view);
            } else if (code == ERROR_HOST_LOOKUP || code == ERROR_CONNECT) {
                wEvent.netInvalid(view);
            } else {
                wEvent.pageLoadingError(view, code);
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (titleListener != null) {
            titleListener.setSSLError(handler, error);
        } else {
            handler.cancel();
        }
    }
}
