/*
 * Receives SSL and load errors from the fragment's web view client. SSL errors follow a remembered
 * user choice: 0 asks, 1 proceeds for errors matching the accepted one, 2 cancels every later
 * error. Asking shows a dialog whose SslErrorDialogCallback stores the choice through setSslAction
 * before the handler proceeds or cancels. Load errors only show the fragment's empty view.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import stats2.ProtocolManager;

/**
 * 处理网页的SSL错误与加载错误
 */
public class WebViewErrorListener implements WebViewTitleListener {

    private final VipChannelH5Fragment fragment;
    public MessageDialog sslDialog;
    // 0: 未选择，1: 继续访问，2: 取消访问
    public int sslAction;
    /**
     * The error behind the current dialog; it becomes acceptedSslError when the user chooses to
     * continue.
     */
    private SslError pendingSslError;
    private SslError acceptedSslError;

    public WebViewErrorListener(VipChannelH5Fragment fragment) {
        this.fragment = fragment;
        sslAction = 0;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError error) {
        try {
            // An earlier acceptance proceeds here only if host, primary error and certificate text
            // all match; a different error on the same host prompts again.
            if (sslAction == 1 && matchesAcceptedError(error)) {
                if (error != null) {
                    ProtocolManager.getInstance().getHostProvider().reportSslError(error.getPrimaryError(), error.getCertificate().toString(), error.getUrl());
                }
                if (handler != null) {
                    handler.proceed();
                }
            } else if (sslAction == 2) {
                if (handler != null) {
                    handler.cancel();
                }
            } else {
                // Any dialog still on screen is replaced, so only the newest error's dialog is
                // visible.
                if (sslDialog != null && sslDialog.isShowing()) {
                    sslDialog.dismiss();
                }
                pendingSslError = error;
                sslDialog = new MessageDialog(fragment.getActivity());
                sslDialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
                sslDialog.setListener(new SslErrorDialogCallback(this, handler, error));
                sslDialog.show();
            }
        } catch (Throwable throwable) {
            if (handler != null) {
                handler.cancel();
            }
        }
    }

    @Override
    public void uploadWebError(int errorCode, String message) {
        LogUtils2.log("pageLoadingError:" + errorCode);
        if (VipChannelH5Fragment.getEmptyView(fragment) == null) {
            return;
        }
        // -2 and -12 are WebViewClient.ERROR_HOST_LOOKUP and ERROR_BAD_URL; other codes leave the
        // empty view as it is.
        if (errorCode == -12 || errorCode == -2) {
            VipChannelH5Fragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
    }

    public static void setSslAction(WebViewErrorListener owner, int sslAction) {
        owner.sslAction = sslAction;
        // Only a continue choice records the accepted error; on cancel the old one stays, but
        // state 2 cancels before any match is checked.
        if (sslAction == 1) {
            owner.acceptedSslError = owner.pendingSslError;
        }
    }

    private boolean matchesAcceptedError(SslError error) {
        if (error == null || acceptedSslError == null) {
            return false;
        }
        // String.valueOf turns a null URL into "null", so parse never gets null, and a null host
        // never matches. Example: same primary error and certificate on host a.test matches an
        // accepted a.test error; on b.test it does not.
        String host = Uri.parse(String.valueOf(error.getUrl())).getHost();
        String acceptedHost = Uri.parse(String.valueOf(acceptedSslError.getUrl())).getHost();
        return host != null && host.equals(acceptedHost)
                && error.getPrimaryError() == acceptedSslError.getPrimaryError()
                && String.valueOf(error.getCertificate()).equals(String.valueOf(acceptedSslError.getCertificate()));
    }
}
