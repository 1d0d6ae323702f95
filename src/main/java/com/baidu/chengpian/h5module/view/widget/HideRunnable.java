/*
 * Hides a given SearchResultGuideView when run, but only while that view's context is an Activity
 * that is neither finishing nor destroyed.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.view.View;

public class HideRunnable implements Runnable {

    private final SearchResultGuideView hostView;

    public HideRunnable(SearchResultGuideView guideView) {
        hostView = guideView;
    }

    @Override
    public void run() {
        // A context that is not an Activity leaves the view visible.
        if (hostView.hostContext instanceof Activity
                && !((Activity) hostView.hostContext).isFinishing()
                && !((Activity) hostView.hostContext).isDestroyed()) {
            hostView.setVisibility(View.GONE);
        }
    }
}
