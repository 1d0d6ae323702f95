/*
 * Title listener attached to the fragment's CustomWebViewClient. Titles are ignored, a bad-URL or
 * host-lookup error makes the empty view visible, and each SSL error is either cancelled at once
 * or opens a confirmation dialog whose callback records the user's choice in sslDecision.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

public class FragmentWebViewListener implements WebViewTitleListener {
    /**
     * Only one dialog is kept: a showing one is dismissed before a new one replaces it.
     */
    public MessageDialog dialog;
    public final FindDocItemFragment fragment;
    // 1 = user chose to proceed, 2 = user chose to cancel, 0 = ask the user
    public int sslDecision = 0;

    public FragmentWebViewListener(FindDocItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void uploadWebError(int code, String errorPage) {
        Logger.log("pageLoadingError:" + code);
        // -12: bad URL, -2: host lookup failure
        if (FindDocItemFragment.getEmptyViewOf(this.fragment) != null && (code == -12 || code == -2)) {
            FindDocItemFragment.getEmptyViewOf(this.fragment).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError sslError) {
        try {
            // Only a stored 2 cancels without asking; 0 and 1 both lead to the dialog.
            if (this.sslDecision == 2) {
                if (handler != null) {
                    handler.cancel();
                }
            } else {
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                // The dialog needs the fragment's activity; any failure while building or showing
                // it lands in the catch below.
                this.dialog = new MessageDialog(this.fragment.getActivity());
                this.dialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
                this.dialog.setListener(new FragmentSslDialogCallback(this, handler, sslError));
                this.dialog.show();
            }
        } catch (Throwable e) {
            if (handler != null) {
                handler.cancel();
            }
        }
    }
}
