/*
 * Reacts to web view load problems for the fragment. SSL errors prompt a continue-or-cancel dialog
 * whose answer is remembered in sslAction, and reported load errors may reveal the fragment's
 * error view. Title updates are ignored.
 */
package com.baidu.wkcircle.main;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import account.AccountManager;

class WebErrorListener implements WebViewTitleListener {
    public WebErrorListener(WkCircleIndexFragment fragment) {
        this.fragment = fragment;
        sslAction = 0;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setSSLError(final SslErrorHandler errorHandler, final SslError sslError) {
        try {
            // Once the user has chosen cancel, every later SSL error is cancelled at once without
            // a dialog; after continue, the dialog is shown again for the next error.
            if (sslAction == 2) {
                if (errorHandler != null) {
                    errorHandler.cancel();
                    return;
                }
                return;
            } else if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new MessageDialog(fragment.getActivity());
            dialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
            dialog.setListener(new MessageDialog.MsgDialogAllCallBack() {
                @Override
                public void onPositiveClick() {
                    // Before proceeding, the error type, certificate and URL are reported to the
                    // app service.
                    sslAction = 1;
                    if (sslError != null) {
                        AccountManager.getInstance().getAppService().reportSslError(sslError.getPrimaryError(), sslError.getCertificate().toString(), sslError.getUrl());
                    }
                    if (errorHandler != null) {
                        errorHandler.proceed();
                    }
                }

                @Override
                public void onNegativeClick() {
                    sslAction = 2;
                    if (errorHandler != null) {
                        errorHandler.cancel();
                    }
                }
            });
            dialog.show();
        } catch (Throwable e) {
            if (errorHandler != null) {
                errorHandler.cancel();
            }
        }
    }

    @Override
    public void uploadWebError(int errorCode, String msg) {
        Logger.print("pageLoadingError:" + errorCode);
        if (fragment.errorViewOf(fragment) == null) {
            return;
        }
        // Only codes -12 and -2 show the error view; other codes are logged and leave it as it is.
        if (errorCode == -12) {
            fragment.errorViewOf(fragment).setVisibility(View.VISIBLE);
        } else if (errorCode == -2) {
            fragment.errorViewOf(fragment).setVisibility(View.VISIBLE);
        }
    }

    private final WkCircleIndexFragment fragment;
    /**
     * 0 until the user answers, 1 after continue, 2 after cancel.
     */
    private int sslAction;
    private MessageDialog dialog;
}
