/*
 * Forwards a message string into the page that the host activity is currently showing, by calling
 * that page's JavaScript function acceptMessageFromLangBridge, then logs an analytics event with
 * the page URL stripped of its parameters. Delivery happens only when both of the cell's
 * activities are LangbridgeActivity instances, the host has a current cell with a web view, and
 * the sending cell's business client returns a non-null accept-message flag. In any other case run
 * does nothing.
 */
package com.baidu.wallet.lightapp.multipage;

import android.app.Activity;

import com.baidu.apollon.utils.CheckUtils;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;
import com.baidu.wallet.lightapp.business.LightappBrowserWebView;

import java.util.Arrays;
import java.util.Objects;


public class AcceptMessageTask implements Runnable {
    public final LangbridgeCell cell;
    public final String message;

    public AcceptMessageTask(LangbridgeCell cell2, String message2) {
        this.cell = cell2;
        this.message = message2;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Activity activity = this.cell.getActivity();
            Activity hostActivity = this.cell.getHostActivity();
            Objects.toString(activity);
            Objects.toString(hostActivity);
            if ((activity instanceof LangbridgeActivity) && (hostActivity instanceof LangbridgeActivity)) {
                // The target is the host's current cell, which may not be this cell; this cell
                // only decides whether delivery is allowed, through its flag.
                LangbridgeCell currentPage = ((LangbridgeActivity) hostActivity).getCurrentCell();
                String flag = null;
                if (this.cell.businessClient != null) {
                    flag = this.cell.businessClient.getAcceptMessageFlag();
                }
                if (currentPage != null && flag != null) {
                    LightappBrowserWebView webview = currentPage.getWebView();
                    if (webview != null) {
                        LightappUtils.executeJsFunction(webview, "acceptMessageFromLangBridge", this.message);
                        DXMSdkSAUtils.onEventWithValues("#NAacceptMessageFromLangBridge", Arrays.asList(CheckUtils.stripUrlParams(webview.getUrl())));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
