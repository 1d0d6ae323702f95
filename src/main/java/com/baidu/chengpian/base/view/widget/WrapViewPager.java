/*
 * Extends TabViewPager so that its height wraps its tallest child. onMeasure runs the normal
 * measure pass, measures every child with an unbounded height to find the largest one, and then
 * measures again with that height as an exact spec.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 使ViewPager高度为包裹内容
 *
 */
public class WrapViewPager extends TabViewPager {

    public WrapViewPager(@NonNull Context context) {
        super(context);
    }

    public WrapViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children get the parent width minus horizontal padding, clamped at zero, in the parent's
        // width mode; e.g. 1080 with 16 padding on each side gives 1048.
        int measureWidth = View.MeasureSpec.makeMeasureSpec(
                Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()),
                View.MeasureSpec.getMode(widthMeasureSpec));
        // 测量所有子View，取最大高度
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With an unspecified height, each child reports its natural content height.
            child.measure(measureWidth, MeasureSpec.UNSPECIFIED);
            int h = child.getMeasuredHeight();
            if (h > maxHeight) {
                maxHeight = h;
            }
        }
        // With no children, or only zero height ones, the incoming height spec is kept unchanged.
        heightMeasureSpec = maxHeight != 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
        // 以子View最大高度再次测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
