package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

/**
 * Passes clicks on the theme page's views to the activity.
 */
public class ThemeSelectedClickListener implements View.OnClickListener {
    public final ThemeSelectedActivity activity;

    public ThemeSelectedClickListener(ThemeSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
