/*
 * Handles the two buttons of a message dialog by opening a URL. Cancel uses one fixed URL, while
 * confirm picks one of two URLs using a flag set at construction. Each chosen value is either
 * opened as an app route through the shelf manager or, if it is not a route, run in the web view
 * as a call on the page's window object.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import app.account.ServiceRegistry;

public class ConditionalActionDialogListener implements CommonMessageDialog.MsgDialogAllCallBack {

    private final HadesBaseFgActivity activity;

    /**
     * 点击[取消] URL地址
     */
    private final String url;

    /**
     * 逻辑判断标志位 （true:trueUrl false:falseUrl）
     */
    private final boolean flag;
    /**
     * flag 不同判断结果对应 URL
     */
    private final String trueUrl;
    /**
     * flag 不同判断结果对应 URL
     */
    private final String falseUrl;

    /**
     * 构造
     */
    public ConditionalActionDialogListener(HadesBaseFgActivity argActivity, String url, boolean argFlag, String argTrueUrl, String argFalseUrl) {
        activity = argActivity;
        this.url = url;
        flag = argFlag;
        trueUrl = argTrueUrl;
        falseUrl = argFalseUrl;
    }

    @Override
    public void onNegativeClick() {
        try {
            // A null or empty URL makes the cancel button do nothing.
            if (!TextUtils.isEmpty(url)) {
                if (HadesBaseFgActivity.isRouteUrlOf(activity, url)) {
                    ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
                } else if (activity.webView != null) {
                    // A value that is not a route is treated as a JavaScript expression on window;
                    // for example, the url close() becomes javascript:window.close();.
                    String cmd = "javascript:window." + url + ";";
                    activity.webView.loadUrl(cmd);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPositiveClick() {
        try {
            String url;
            // The flag is fixed when the listener is built, so every confirm click takes the same
            // branch.
            if (flag) {
                url = trueUrl;
            } else {
                url = falseUrl;
            }

            if (!TextUtils.isEmpty(url)) {
                if (HadesBaseFgActivity.isRouteUrlOf(activity, url)) {
                    ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
                } else if (activity.webView != null) {
                    String cmd = "javascript:window." + url + ";";
                    activity.webView.loadUrl(cmd);
                }
            }
        } catch (Exception e) {
        }
    }

}
