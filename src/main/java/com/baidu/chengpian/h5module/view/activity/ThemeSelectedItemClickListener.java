/*
 * Bridges OnItemClickListener to ThemeSelectedActivity.selectPage, passing the view, position and
 * item through unchanged, so the activity alone handles item taps.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.listener.OnItemClickListener;

/**
 * Lambda class
 */
public final class ThemeSelectedItemClickListener implements OnItemClickListener {

    public final ThemeSelectedActivity activity;

    public ThemeSelectedItemClickListener(ThemeSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        activity.selectPage(view, position, item);
    }
}
