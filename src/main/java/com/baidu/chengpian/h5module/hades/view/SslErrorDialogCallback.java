/*
 * Resolves one SSL error when the user answers the dialog built by WebViewErrorListener. The
 * choice is stored in that listener first, and the web view's handler then proceeds or cancels.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import stats2.ProtocolManager;

public class SslErrorDialogCallback implements MessageDialog.MsgDialogAllCallBack {

    private final WebViewErrorListener owner;
    private final SslErrorHandler handler;
    private final SslError error;

    public SslErrorDialogCallback(WebViewErrorListener owner, SslErrorHandler handler, SslError error) {
        this.owner = owner;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void onPositiveClick() {
        // Storing 1 copies the pending error into the listener's accepted error, so later errors
        // that match it proceed without a dialog. The error is reported to the host provider
        // before proceeding.
        WebViewErrorListener.setSslAction(owner, 1);
        if (error != null) {
            ProtocolManager.getInstance().getHostProvider().reportSslError(error.getPrimaryError(),
                    error.getCertificate().toString(), error.getUrl());
        }
        if (handler != null) {
            handler.proceed();
        }
    }

    @Override
    public void onNegativeClick() {
        // Storing 2 makes the listener cancel every later SSL error at once, without showing the
        // dialog.
        WebViewErrorListener.setSslAction(owner, 2);
        if (handler != null) {
            handler.cancel();
        }
    }
}
