/*
 * Web view listener installed by the activity's setupWebViewListener. It asks the user about SSL
 * errors through a MessageDialog whose buttons set sslAction via SslConfirmCallback, and it shows
 * the activity's empty view for error codes -2 and -12; setTitle ignores titles.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class WebErrorListener implements WebViewTitleListener {
    private final PayDialogDocEditH5Activity activity;
    /**
     * 0 until the user answers, then 1 after Continue or 2 after Cancel; only 2 changes how later
     * errors are handled.
     */
    public int sslAction;
    public MessageDialog sslDialog;

    public WebErrorListener(PayDialogDocEditH5Activity activity){
        this.activity = activity;
        sslAction = 0;
    }

    @Override
    public void setSSLError(SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            if (sslAction == 2) {
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
                return;
            }
            // A dialog still showing is dismissed so only one prompt is on screen, and the new one
            // is bound to the latest handler and error.
            if (sslDialog != null && sslDialog.isShowing()) {
                sslDialog.dismiss();
            }
            sslDialog = new MessageDialog(activity);
            sslDialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
            sslDialog.setListener(new SslConfirmCallback(this, sslErrorHandler, sslError));
            sslDialog.show();
        } catch (Throwable ignore) {
            if (sslErrorHandler != null) {
                sslErrorHandler.cancel();
            }
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void uploadWebError(int errorCode, String failingUrl) {
        LogUtils2.debug("pageLoadingError:" + errorCode);
        if (PayDialogDocEditH5Activity.getEmptyView(activity) == null) {
            return;
        }
        if (errorCode == -2 || errorCode == -12) {
            PayDialogDocEditH5Activity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }

    }
    public static void setSslAction(WebErrorListener webErrorListener, int action){
        webErrorListener.sslAction = action;
    }
}
