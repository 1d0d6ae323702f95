/*
 * One-shot layout listener that initSplashFlow adds to rootLayout. It stores the root's measured
 * height in screenHeight, which getAdsHeight then uses instead of computing a height.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

public class WelcomeActivity$LayoutChangeListener implements View.OnLayoutChangeListener {
    public final WelcomeActivity activity;

    public WelcomeActivity$LayoutChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Removed first so later layouts do not overwrite the height; a failure is only
            // printed.
            activity.rootLayout.removeOnLayoutChangeListener(this);
            activity.screenHeight = activity.rootLayout.getHeight();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
