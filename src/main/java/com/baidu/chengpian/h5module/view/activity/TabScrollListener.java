/*
 * Shows or hides the edge shadows beside ClassifyH5Activity's tab strip as the strip scrolls
 * horizontally, comparing the scroll offset with the content width.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

/**
 * ClassifyH5Activity标签页滚动的监听
 */

public class TabScrollListener implements PagerSlidingTabStrip.ScrollViewListener {

    private final ClassifyH5Activity activity;

    public TabScrollListener(ClassifyH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(HorizontalScrollView who, int l, int t, int oldl, int oldt) {
        // 获取contentView的测量宽度
        View view = who.getChildAt(0);
        // Stays 0 when the scroll view has no child.
        int contentWidth = 0;
        if (view != null) {
            contentWidth = view.getMeasuredWidth();
        }

        int currentScrollValue = who.getScrollX();
        int scrollViewWidth = who.getWidth();

        // The end is checked before the start, and the sum must match exactly. Example: content
        // 1000px, viewport 400px and scrollX 600 hide the right shadow; scrollX 0 hides the left;
        // anything in between shows both. At either edge only that edge's shadow changes, and the
        // other keeps its last state.
        if (currentScrollValue + scrollViewWidth == contentWidth) {
            // scroll bar scrolling to the end
            ClassifyH5Activity.getRightShadow(activity).setVisibility(View.INVISIBLE);
        } else if (currentScrollValue == 0) {
            ClassifyH5Activity.getLeftShadow(activity).setVisibility(View.INVISIBLE);
        } else {
            // scroll bar scrolling middle
            ClassifyH5Activity.getLeftShadow(activity).setVisibility(View.VISIBLE);
            ClassifyH5Activity.getRightShadow(activity).setVisibility(View.VISIBLE);
        }
    }
}
