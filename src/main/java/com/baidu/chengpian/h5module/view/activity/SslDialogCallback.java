/*
 * Answers the SSL warning dialog shown by WebViewTitleHandler. Each button stores a choice back on
 * the handler and then answers the pending WebView SslErrorHandler. The negative button stores 2,
 * so later SSL errors are cancelled without a dialog.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;

import stats2.ProtocolManager;

public class SslDialogCallback implements MessageDialog.MsgDialogAllCallBack {
    public final SslError sslError;
    public final SslErrorHandler errorHandler;
    public final WebViewTitleHandler titleHandler;

    public SslDialogCallback(WebViewTitleHandler activity, SslErrorHandler handler, SslError error) {
        this.titleHandler = activity;
        this.errorHandler = handler;
        this.sslError = error;
    }

    @Override
    public void onNegativeClick() {
        WebViewTitleHandler.setSslErrorAction(this.titleHandler, 2);
        if (this.errorHandler != null) {
            this.errorHandler.cancel();
        }
    }

    @Override
    public void onPositiveClick() {
        // Storing 0 means the next SSL error asks again. Before proceeding, the error's primary
        // code, certificate text and URL go to the host provider's reportSslError.
        WebViewTitleHandler.setSslErrorAction(this.titleHandler, 0);
        if (this.sslError != null) {
            ProtocolManager.getInstance().getHostProvider().reportSslError(this.sslError.getPrimaryError(), this.sslError
                    .getCertificate().toString(), this.sslError.getUrl());
        }
        // The handler is answered only after the report, and only when one was passed in.
        if (this.errorHandler != null) {
            this.errorHandler.proceed();
        }
    }
}
