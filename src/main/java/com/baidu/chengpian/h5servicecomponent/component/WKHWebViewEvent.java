package com.baidu.chengpian.h5servicecomponent.component;

import android.webkit.WebView;

/**
 * What a page host hears about the loading of a WKHWebView.
 */
public interface WKHWebViewEvent {
    void onPageStart(WebView view);

    void netOnPageFinished(WebView view);

    void pageLoadingError(WebView view, int errorCode);

    void netInvalid(WebView view);

    void netConnectTimeout(WebView view);

    /** Shows the host's error state; hosts without one show nothing. */
    default void showErrorView() {
    }
}
