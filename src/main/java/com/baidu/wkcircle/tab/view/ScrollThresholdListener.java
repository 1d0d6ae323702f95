/*
 * Scroll listener that hides the floating view whenever the vertical scroll is 600 or more. On
 * every scroll event it also clears the layout's static touchActive flag.
 */
package com.baidu.wkcircle.tab.view;

import com.baidu.chengpian.h5module.find.ui.NestedScrollLayout;

public class ScrollThresholdListener implements NestedScrollLayout.OnScrollListener {
    public final WkCircleTabFragment fragment;

    public ScrollThresholdListener(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(int scrollY, int delta) {
        if (scrollY >= 600)
            WkCircleTabFragment.hideFloatingView(this.fragment);
        if (NestedScrollLayout.touchActive)
            NestedScrollLayout.touchActive = false;
    }
}
