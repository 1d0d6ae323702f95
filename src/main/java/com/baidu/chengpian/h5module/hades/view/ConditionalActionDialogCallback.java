/*
 * Handles the two buttons of a message dialog by sending a stored target either to the app router
 * or, when it is not a route, into the activity's WebView as a call on window. The positive button
 * picks one of two targets using a flag fixed at construction, and the negative button uses its
 * own target. Empty targets do nothing, and any exception is swallowed.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

import services.ServiceLocator;

public class ConditionalActionDialogCallback implements CommonMessageDialog.MsgDialogAllCallBack {
    public final HadesBaseActivity activity;
    public final String firstUrl;
    public final String negativeUrl;
    public final String secondUrl;
    public final boolean useFirstUrl;

    public ConditionalActionDialogCallback(HadesBaseActivity activity, String negativeUrl, boolean useFirstUrl, String firstUrl, String secondUrl) {
        this.activity = activity;
        this.negativeUrl = negativeUrl;
        this.useFirstUrl = useFirstUrl;
        this.firstUrl = firstUrl;
        this.secondUrl = secondUrl;
    }

    @Override // com.baidu.chengpian.base.view.widget.CommonMessageDialog.MsgDialogAllCallBack
    public void onPositiveClick() {
        try {
            // With useFirstUrl true, firstUrl is used even when it is empty, and then nothing
            // runs. secondUrl is never tried as a fallback.
            String targetUrl = this.useFirstUrl ? this.firstUrl : this.secondUrl;
            if (!TextUtils.isEmpty(targetUrl)) {
                // Route URLs go through the router, anything else is treated as a JS callback
                if (HadesBaseActivity.isAppRouteUrl(this.activity, targetUrl)) {
                    ServiceLocator.getInstance().getRouterService().route(this.activity, targetUrl);
                } else if (this.activity.webView != null) {
                    // For example, a target of "done()" is loaded as "javascript:window.done();".
                    this.activity.webView.loadUrl("javascript:window." + targetUrl + ";");
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override // com.baidu.chengpian.base.view.widget.CommonMessageDialog.MsgDialogAllCallBack
    public void onNegativeClick() {
        try {
            if (!TextUtils.isEmpty(this.negativeUrl)) {
                // Same rule as the positive button: a route URL goes to the router first, and with
                // no WebView a non-route target is dropped.
                if (HadesBaseActivity.isAppRouteUrl(this.activity, this.negativeUrl)) {
                    ServiceLocator.getInstance().getRouterService().route(this.activity, this.negativeUrl);
                } else if (this.activity.webView != null) {
                    this.activity.webView.loadUrl("javascript:window." + this.negativeUrl + ";");
                }
            }
        } catch (Exception ignore) {
        }
    }
}
