package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that remembers whether its latest over-scroll was clamped at the top or the bottom
 * edge. It exposes that state through two getters. The flags change only when onOverScrolled runs,
 * and a new instance reports that it is at the top.
 */
public class OuterScrollView extends ScrollView {
    public boolean scrolledToTop = true;
    public boolean scrolledToBottom = false;


    public OuterScrollView(Context context) {
        super(context);
    }

    public OuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OuterScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // With scrollY 0 and clampedY true, the top flag becomes true and the bottom flag false.
        // With scrollY 500 and clampedY true, the bottom flag becomes true instead.
        if (scrollY == 0) {
            scrolledToTop = clampedY;
            scrolledToBottom = false;
        } else {
            scrolledToTop = false;
            scrolledToBottom = clampedY;
        }
    }

    public boolean isScrolledToBottom() {
        return scrolledToBottom;
    }

    public boolean isScrolledToTop() {
        return scrolledToTop;
    }
}
