/*
 * Opens the privacy policy page. It builds an in-app bdchengpian operation URL around the policy
 * path on ApiConfig's appcpHost and hands it to UrlRouter.routeUrlIfReady.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

import app.config3.ApiConfig;

import app.commondialog.UrlRouter;

public class WelcomeActivity$PrivacyPolicyClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeActivity$PrivacyPolicyClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String urlStr = "bdchengpian://chengpian/operation?url=" +
                ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/privacypolicy&title=个人信息保护规则&type=2";
        UrlRouter.getInstance().routeUrlIfReady(activity, urlStr);
    }
}
