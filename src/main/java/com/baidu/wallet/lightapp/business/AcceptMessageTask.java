/*
 * Delivers a message string to the page shown in a light-app browser by calling the JavaScript
 * function acceptMessageFromLangBridge, then logs a statistics event with the page URL minus its
 * parameters. It is a Runnable, so the caller decides the thread. Delivery happens only if the top
 * activity and the activity behind this one's context are both LightappBrowseActivity and the page
 * has set an accept-message flag.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.apollon.utils.CheckUtils;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;

import java.util.Arrays;
import java.util.Objects;

public class AcceptMessageTask implements Runnable {

    public final LightappBrowseActivity activity;

    public final String message;

    public AcceptMessageTask(LightappBrowseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Any Throwable is caught and printed, so a failure during delivery cannot escape run() to
        // whichever thread executes it.
        try {
            BaseActivity curActivity = LightappBrowseActivity.getTopFragmentActivityIfExist();
            BaseActivity callActivity = LightappBrowseActivity.getActivityFromContext(activity.getActivity());
            Objects.toString(callActivity);

            if (curActivity instanceof LightappBrowseActivity
                    && callActivity instanceof LightappBrowseActivity) {
                LightappBrowserWebView curWebView = ((LightappBrowseActivity) callActivity).getCurrentWebView();
                String callback = activity.mBusinessClient != null ? activity.mBusinessClient.getAcceptMessageFlag() : null;

                if (callback != null && curWebView != null) {

                    LightappUtils.executeJsFunction(curWebView,
                            "acceptMessageFromLangBridge", message);
                    DXMSdkSAUtils.onEventWithValues("#acceptMessageFromLangBridge", Arrays.asList(CheckUtils
                            .stripUrlParams(curWebView.getUrl())));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
