/*
 * Skip-button handler. For the skip_ad_layout view it cancels the presenter's pending countdown
 * ticks and opens the main screen at once.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

import com.baidu.chengpian.R;

public class WelcomeActivity$SkipAdClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeActivity$SkipAdClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.skip_ad_layout) {
            // presenter stays null until initSplashFlow runs.
            if (activity.presenter != null) {
                activity.presenter.cancelPendingTicks();
            }
            activity.startMainActivity();
        }
    }
}
