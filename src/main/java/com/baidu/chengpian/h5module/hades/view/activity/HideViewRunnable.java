/*
 * Runnable that hides the activity's empty view by setting it to GONE, so the view no longer takes
 * up layout space.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

public class HideViewRunnable implements Runnable {
    private final CommonHadesH5Activity activity;

    public HideViewRunnable(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emptyView.setVisibility(View.GONE);
    }
}
