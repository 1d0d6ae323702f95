/*
 * Click handler for the splash ad's jump area. It reports event 10004, then uses the ad bean's
 * jumpUrl and jumpType to pick one of the activity's exits.
 */
package com.baidu.chengpian.splash.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class WelcomeActivity$AdLoadCallback$AdClickListener implements View.OnClickListener {
    public final WelcomeActivity$AdLoadCallback callback;

    public WelcomeActivity$AdLoadCallback$AdClickListener(WelcomeActivity$AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().sendEvent("10004");
        // With no bean or an empty jumpUrl, a click only opens the main screen. A URL starting
        // with bdchengpian goes in as an in-app router. Otherwise, jumpType 1 opens the URL inside
        // as an H5 page, and any other type takes the browser route.
        if (callback.bean != null && !TextUtils.isEmpty(callback.bean.jumpUrl)) {
            if (callback.bean.jumpUrl.startsWith("bdchengpian")) {
                callback.activity.startMainActivityAndRouter(callback.bean.jumpUrl);
            } else if (1 == callback.bean.jumpType) {
                callback.activity.jumpToInsideAdsH5(callback.bean.jumpUrl);
            } else {
                callback.activity.jumpToBrowser(callback.bean.jumpUrl);
            }
        } else {
            callback.activity.startMainActivity();
        }
    }
}
