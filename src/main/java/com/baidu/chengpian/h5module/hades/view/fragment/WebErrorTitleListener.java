/*
 * Receives WebView title, load-error and SSL certificate callbacks and applies them to the
 * fragment. SSL errors follow errorMode: a continue choice proceeds only for an error matching the
 * one last shown in the prompt, a cancel choice rejects every error, and anything else shows a
 * fresh prompt and remembers its error. The prompt's listener is given this object along with the
 * handler and the error. Page titles fill the title bar only when none is set, and only some error
 * codes show the empty view.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import stats2.ProtocolManager;

/**
 * Web内部 title 和 err 反馈监听器
 * CommonHadesH5Fragment 内部链接功能类
 */
class WebErrorTitleListener implements WebViewTitleListener {
    private final CommonHadesH5Fragment fragment;

    /**
     * 0 为默认状态  1 为继续访问  2 为取消
     */
    private int errorMode;
    /**
     * At most one prompt is kept; a new prompt dismisses the showing one before replacing it.
     */
    private MessageDialog dialog;
    /**
     * 最近一次弹层询问时对应的证书错误
     */
    private SslError promptedError;

    WebErrorTitleListener(CommonHadesH5Fragment fragment) {
        this.fragment = fragment;
        this.errorMode = 0;
    }

    /**
     * 记录用户在证书提示弹层中的选择
     */
    static void setErrorMode(WebErrorTitleListener listener, int errorMode) {
        // Static; apart from the constructor, this is the only place errorMode changes.
        listener.errorMode = errorMode;
    }

    /**
     * 接受到 web 请求错误
     */
    @Override
    public void onReceiveWebViewError(int errorCode, String desc) {
        fragment.onH5WebViewError(errorCode, desc);
    }

    /**
     * https 有问题的时候，按用户的选择继续或取消，尚未选择或证书与已选择的不同时弹层询问
     */
    @Override
    public void setSSLError(SslErrorHandler handler, SslError error) {
        try {
            // Mode 1 with a different host, error type or certificate falls through to a new
            // prompt, while the mode stays 1.
            if (errorMode == 1 && matchesPromptedError(error)) {
                if (error != null) {
                    ProtocolManager.getInstance().getHostProvider()
                        .reportSslError(error.getPrimaryError(),
                            error.getCertificate().toString(),
                            error.getUrl());
                }
                if (handler != null) {
                    handler.proceed();
                }
            } else if (errorMode == 2) {
                if (handler != null) {
                    handler.cancel();
                }
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new MessageDialog(this.fragment.getActivity());
                dialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
                dialog.setListener(new SslErrorDialogCallback(this, handler, error));
                promptedError = error;
                dialog.show();
            }
        } catch (Throwable e) {
            // Any throwable, whether from reporting or from building the dialog, cancels the
            // request.
            if (handler != null) {
                handler.cancel();
            }
        }
    }

    private boolean matchesPromptedError(SslError error) {
        // Returns true only when both errors have a URL host, the same host and primary error, and
        // non-null certificates with equal string forms; e.g. two pages on one host with the same
        // certificate match.
        if (error == null || promptedError == null) {
            return false;
        }
        String host = error.getUrl() == null ? null : Uri.parse(error.getUrl()).getHost();
        String promptedHost = promptedError.getUrl() == null ? null : Uri.parse(promptedError.getUrl()).getHost();
        SslCertificate cert = error.getCertificate();
        SslCertificate promptedCert = promptedError.getCertificate();
        return host != null
            && TextUtils.equals(host, promptedHost)
            && error.getPrimaryError() == promptedError.getPrimaryError()
            && cert != null
            && promptedCert != null
            && TextUtils.equals(cert.toString(), promptedCert.toString());
    }

    /**
     * 这里修改 title
     */
    @Override
    public void setTitle(String title) {
        // Page titles never override a title already set, and are ignored while isFirstLoad is
        // true.
        if (TextUtils.isEmpty(CommonHadesH5Fragment.peekTitleText(fragment)) && (!fragment.isFirstLoad)) {
            if (!TextUtils.isEmpty(title)) {
                fragment.onlineH5TitleRoot.setTitleText(title);
            } else {
                fragment.onlineH5TitleRoot.setTitleText("捣谷");
            }
        }
    }

    /**
     * 页面加载错误 并显示 emptyview
     */
    @Override
    public void uploadWebError(int errorCode, String desc) {
        LogUtils2.log("pageLoadingError:" + errorCode);
        if (fragment.emptyView == null) {
            return;
        }
        // -12: 网址无效, -2: 域名解析失败
        if (errorCode == -12 || errorCode == -2) {
            fragment.emptyView
                .setVisibility(View.VISIBLE);
        }
    }
}
