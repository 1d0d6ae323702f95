/*
 * Handles taps on the login button of RecommendLoginView: when the view's context is an Activity
 * it starts login through the shelf manager and then records the click through handleLoginClick.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.view.View;

import app.account.ServiceRegistry;

public class LoginClickListener implements View.OnClickListener {
    public final RecommendLoginView recommendLoginView;

    public LoginClickListener(RecommendLoginView recommendLoginView) {
        this.recommendLoginView = recommendLoginView;
    }

    @Override
    public void onClick(View v) {
        // With any other context the tap does nothing, neither login nor tracking.
        if (recommendLoginView.getContext() != null && recommendLoginView.getContext() instanceof Activity) {
            Activity activity = (Activity) recommendLoginView.getContext();
            ServiceRegistry.getInstance().getShelfManager().login(activity);
            RecommendLoginView.handleLoginClick(recommendLoginView);
        }
    }
}
