/*
 * Click handler for GuideActivity's privacy link. It builds an in-app deep link whose url
 * parameter points at the privacy policy page on the configured host, has UrlRouter open it from
 * the activity, then replaces the exit transition with a fade-out.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;

import app.config3.ApiConfig;

import app.commondialog.UrlRouter;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    private final GuideActivity activity;

    public PrivacyPolicyClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = "bdchengpian://chengpian/operation?url=" + ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/privacypolicy&title=个人信息保护规则&type=2";
        UrlRouter.getInstance().routeUrlIfReady(activity, url);
        activity.overridePendingTransition(0, R.anim.fade_out);
    }
}
