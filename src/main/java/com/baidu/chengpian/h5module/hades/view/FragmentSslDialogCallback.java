/*
 * Takes the user's answer from the SSL warning dialog built by FragmentWebViewListener and stores
 * it in that listener's sslDecision. Continuing reports the error's primary code, certificate text
 * and URL before the WebView proceeds; cancelling stops the request.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;

import account.AccountManager;

public class FragmentSslDialogCallback implements MessageDialog.MsgDialogAllCallBack {
    public final SslErrorHandler errorHandler;
    public final FragmentWebViewListener listener;
    public final SslError sslError;

    public FragmentSslDialogCallback(FragmentWebViewListener listener, SslErrorHandler handler, SslError error) {
        this.listener = listener;
        this.errorHandler = handler;
        this.sslError = error;
    }

    @Override
    public void onPositiveClick() {
        // Storing 1 does not silence later errors, since setSSLError skips the dialog only for 2.
        this.listener.sslDecision = 1;
        if (this.sslError != null) {
            AccountManager.getInstance().getSslReporter().reportSslError(this.sslError.getPrimaryError(), this.sslError.getCertificate().toString(), this.sslError.getUrl());
        }
        if (this.errorHandler != null) {
            this.errorHandler.proceed();
        }
    }

    @Override
    public void onNegativeClick() {
        // After 2 is stored, setSSLError cancels every later SSL error for this listener without
        // asking.
        this.listener.sslDecision = 2;
        if (this.errorHandler != null) {
            this.errorHandler.cancel();
        }
    }
}
