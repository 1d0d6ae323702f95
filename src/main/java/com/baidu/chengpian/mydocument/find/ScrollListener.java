/*
 * Receives horizontal scroll updates from the tab strip for the activity it was built with,
 * reading the strip's scroll offset, its width and its first child's measured width, which stays 0
 * when there is no child.
 */
package com.baidu.chengpian.mydocument.find;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

public class ScrollListener implements PagerSlidingTabStrip.ScrollViewListener {

    public final RecentReadActivity activity;

    public ScrollListener(RecentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        int scrollX = scrollView.getScrollX();
        int width = scrollView.getWidth();
        View childAt = scrollView.getChildAt(0);
        int measuredWidth = 0;
        if (childAt != null) {
            measuredWidth = childAt.getMeasuredWidth();
        }
    }
}
