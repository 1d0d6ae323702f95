/*
 * Callbacks a web view host receives: the page title, load errors, errors to upload and SSL
 * errors; only onReceiveWebViewError has an empty default.
 */
package com.baidu.chengpian.h5servicecomponent.listener;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

public interface WebViewTitleListener {
    void setTitle(String title);

    default void onReceiveWebViewError(int errorCode, String description) {
    }

    void uploadWebError(int code, String errorPage);

    void setSSLError(SslErrorHandler handler, SslError error);
}
