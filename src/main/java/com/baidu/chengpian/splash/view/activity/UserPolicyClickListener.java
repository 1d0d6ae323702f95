/*
 * Click handler for GuideActivity's user-agreement link. It builds an in-app deep link whose url
 * parameter points at the service policy page on the configured host, has UrlRouter open it from
 * the activity, then replaces the exit transition with a fade-out.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;

import app.config3.ApiConfig;

import app.commondialog.UrlRouter;

public class UserPolicyClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    public UserPolicyClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String url = "bdchengpian://chengpian/operation?url=" + ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/servicepolicy&title=用户协议&type=2";
        UrlRouter.getInstance().routeUrlIfReady(activity, url);
        activity.overridePendingTransition(0, R.anim.fade_out);
    }
}
