/*
 * Fades the header while the outer scroll view moves. The scroll offset, as a fraction of the
 * expand view's height, drives both the background image alpha and a blend of the search bar
 * color. The blended color is written into the GradientDrawable that applyTopConfig also set as
 * the bar background.
 */
package com.baidu.cp.tab.redesigned;

import android.graphics.drawable.GradientDrawable;

import androidx.core.widget.NestedScrollView;

import com.baidu.chengpian.uniformcomponent.utils.ColorUtils;

public class NewTabPageFragment$ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final NewTabPageFragment fragment;
    public final GradientDrawable drawable;

    public NewTabPageFragment$ScrollChangeListener(NewTabPageFragment fragment, GradientDrawable drawable) {
        this.fragment = fragment;
        this.drawable = drawable;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: a 400px expand view scrolled by 200px gives 0.5, so the image is at half alpha
        // and the bar color is halfway between the two constants.
        float percent = scrollY * 1.0f / fragment.topExpandView3120.getHeight();
        // Clamped to 0..1 because the offset can exceed the header height or go negative during
        // overscroll, which would push alpha and blend outside their ranges.
        if (percent > 1) {
            percent = 1;
        } else if (percent < 0) {
            percent = 0;
        }
        fragment.topBgImage.setAlpha(1 - percent);
        int mixColor = ColorUtils.blendColors(NewTabPageFragment.SEARCH_BAR_BG_COLOR_START, NewTabPageFragment.SEARCH_BAR_BG_COLOR_END, percent);
        drawable.setColor(mixColor);
    }
}
