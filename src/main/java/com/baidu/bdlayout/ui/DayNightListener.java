/*
 * Applies a day or night switch across the reader screen: theme colors from the controller's theme
 * callback style the loading overlay, pager container, status bar and refresh views, the page
 * adapter redraws if the book is loaded, and the refresh header and footer get fixed day or night
 * backgrounds. The three steps are independent, so a missing theme callback still lets the later
 * two run.
 */
package com.baidu.bdlayout.ui;

import android.graphics.Color;

import controller.ReaderController;

import com.baidu.bdlayout.api.ui.listener.DayNightChangeListener;

import state.ReaderState;

public class DayNightListener implements DayNightChangeListener {
    public final BDBookActivity activity;

    public DayNightListener(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDayNightChanged(boolean isNight, boolean show) {
        // Every line in this block dereferences these four, so the whole restyle is skipped if any
        // of them is null.
        if (ReaderController.getInstance().getUiCallbacks() != null
                && ReaderController.getInstance().getUiCallbacks()
                .themeCallback != null && this.activity.pager != null
                && this.activity.pagerContainer != null) {
            this.activity.setLoadingVisible(show);

            this.activity.pagerContainer.setBackgroundResource(
                    ReaderController.getInstance().getUiCallbacks().themeCallback.getThemeColors(this.activity)[0]);

            // Index 0 of the theme colors is used above as a background resource; index 1 is
            // compared with 1 here, so a value of 1 passes false as the tint flag.
            BDBookActivity.callSetStatusBarTint(this.activity, ReaderController.getInstance()
                            .getUiCallbacks().themeCallback.getThemeColors(this.activity)[1]
                            != 1);

            BDBookActivity.getRefreshHeaderView(this.activity).setDayNightMode(isNight);
            BDBookActivity.getRefreshFoodView(this.activity).setDayNightMode(isNight);
        }

        if (ReaderState.isLoaded && BDBookActivity.getPageAdapter(this.activity) != null) {
            BDBookActivity.getPageAdapter(this.activity).notifyDataChanged();
        }

        if (this.activity.refreshPager == null) return;

        if (isNight) {
            this.activity.refreshPager.setHeaderBgColor(Color.parseColor("#252527"));
            this.activity.refreshPager.setFooterBgColor(Color.parseColor("#252527"));
        } else {
            this.activity.refreshPager.setHeaderBgColor(Color.parseColor("#e4dfda"));
            this.activity.refreshPager.setFooterBgColor(Color.parseColor("#e4dfda"));
        }
    }
}
