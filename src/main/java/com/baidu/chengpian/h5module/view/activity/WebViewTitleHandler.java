/*
 * Receives web view callbacks for titles, load errors and SSL problems, and handles only SSL
 * errors. sslErrorAction holds a remembered choice, which SslDialogCallback updates from the
 * dialog buttons. A value of 1 reports the error and proceeds, 2 cancels, and any other value
 * shows a dialog whose callback decides. The title and error-upload callbacks do nothing.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;

import stats2.ProtocolManager;

public class WebViewTitleHandler implements WebViewTitleListener {
    // 0: ask the user, 1: proceed, 2: cancel
    public int sslErrorAction = 0;
    public MessageDialog sslDialog;
    public final OnlineH5Activity activity;

    public WebViewTitleHandler(OnlineH5Activity activity) {
        this.activity = activity;
    }

    /**
     * Static setter that SslDialogCallback uses to store the user's choice. Any int is accepted,
     * and values other than 1 and 2 mean the user is asked.
     */
    public static void setSslErrorAction(WebViewTitleHandler titleHandler, int action) {
        titleHandler.sslErrorAction = action;
    }

    @Override
    public void uploadWebError(int errorCode, String msg) {
    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError sslError) {
        try {
            if (this.sslErrorAction == 1) {
                if (sslError != null) {
                    ProtocolManager.getInstance().getHostProvider().reportSslError(sslError.getPrimaryError(), sslError
                            .getCertificate().toString(), sslError.getUrl());
                }
                if (handler != null) {
                    handler.proceed();
                }
            } else if (this.sslErrorAction == 2) {
                if (handler != null) {
                    handler.cancel();
                }
            } else {
                // An earlier dialog still on screen is dismissed first, so only one SSL dialog
                // shows at a time.
                if (this.sslDialog != null && this.sslDialog.isShowing()) {
                    this.sslDialog.dismiss();
                }
                this.sslDialog = new MessageDialog(this.activity);
                this.sslDialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
                // The callback captures this error's handler and details, so each dialog answers
                // the error that opened it.
                this.sslDialog.setListener(new SslDialogCallback(this, handler, sslError));
                this.sslDialog.show();
            }
        } catch (Throwable throwable) {
            if (handler != null) {
                handler.cancel();
            }
        }
    }

    @Override
    public void setTitle(String title) {
    }
}
