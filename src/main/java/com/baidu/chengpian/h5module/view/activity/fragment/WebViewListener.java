/*
 * Receives web view title, error and SSL callbacks for the fragment. Only load errors are acted
 * on; the title and SSL callbacks do nothing.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;

class WebViewListener implements WebViewTitleListener {

    private final VipClassifyItemFragment fragment;

    WebViewListener(VipClassifyItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setTitle(String pageTitle) {

    }

    @Override
    public void uploadWebError(int errorCode, String description) {
        if (fragment.emptyErrorView != null && fragment.isAdded()) {
            // Only bad-URL and host-lookup errors reset the error view by passing null; any other
            // code leaves it unchanged, and nothing happens once the fragment is detached.
            if (errorCode == WebViewClient.ERROR_BAD_URL || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                fragment.emptyErrorView.setErrorData(null);
            }
        }
    }

    @Override
    public void setSSLError(SslErrorHandler handler, SslError error) {

    }

}
