/*
 * Button handler for the SSL warning dialog built by WebErrorListener. Continue records action 1,
 * reports the error's primary error code, certificate text and URL, then proceeds; Cancel records
 * action 2 and cancels, after which WebErrorListener cancels later SSL errors without asking.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;

import stats2.ProtocolManager;

public class SslConfirmCallback implements MessageDialog.MsgDialogAllCallBack {
    private final WebErrorListener webErrorListener;
    private final SslErrorHandler handler;
    private final SslError error;

    public SslConfirmCallback(WebErrorListener webErrorListener, SslErrorHandler handler, SslError error){
        this.webErrorListener = webErrorListener;
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void onPositiveClick() {
        // WebErrorListener short-circuits only on 2, so after Continue a later SSL error still
        // shows the dialog.
        WebErrorListener.setSslAction(webErrorListener, 1);
        if (error != null) {
            ProtocolManager.getInstance().getHostProvider().reportSslError(error.getPrimaryError(), error.getCertificate().toString(), error.getUrl());
        }
        if (handler != null) {
            handler.proceed();
        }
    }

    @Override
    public void onNegativeClick() {
        WebErrorListener.setSslAction(webErrorListener, 2);
        if (handler != null) {
            handler.cancel();
        }
    }
}
