/*
 * Opens the user agreement page. It works like the privacy policy link but uses the servicepolicy
 * path, routed through UrlRouter.routeUrlIfReady as an in-app bdchengpian operation URL on
 * ApiConfig's appcpHost.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

import app.config3.ApiConfig;

import app.commondialog.UrlRouter;

public class WelcomeActivity$UserPolicyClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeActivity$UserPolicyClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String urlStr = "bdchengpian://chengpian/operation?url=" +
                ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/servicepolicy&title=用户协议&type=2";
        UrlRouter.getInstance().routeUrlIfReady(activity, urlStr);
    }
}
