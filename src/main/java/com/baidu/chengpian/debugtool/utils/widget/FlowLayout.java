/*
 * Lays out children left to right and wraps to a new row when the next child would pass the right
 * padding, with configurable gaps between columns and between rows. onMeasure measures each
 * visible child and walks the rows to add up the height. onLayout walks the rows again using those
 * measured sizes to place each child. Children marked GONE take no space in either pass. Both
 * spacing fields are read by both passes and default to zero.
 */
package com.baidu.chengpian.debugtool.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义流式布局, 支持设置列间和行间的间距
 */
public class FlowLayout extends ViewGroup {

    /**
     * Public and also set through the setters; neither setter requests a new layout, so a change
     * shows on the next measure and layout pass.
     */
    public int mHorizontalSpacing;
    public int mVerticalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the parent's size for EXACTLY and AT_MOST. Under UNSPECIFIED it is the spec's size,
        // usually 0, and then every child starts a new row.
        int width = MeasureSpec.getSize(widthMeasureSpec);// 当前流式布局的宽度
        // Row cursor: left is where the next child would start and top is the top of the current
        // row.
        int left = getPaddingLeft();// 当前子view的坐标
        int top = getPaddingTop();// item的坐标

        int childRight = getPaddingRight();
        int childBottom = getPaddingBottom();

        int lineMaxHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            lineMaxHeight = Math.max(childHeight, lineMaxHeight);

            // 如果超出显示范围, 换行
            if (left + childWidth + childRight >= width) {
                left = getPaddingLeft() + childWidth;
                top += mVerticalSpacing + lineMaxHeight;
                lineMaxHeight = childHeight;
            } else {
                left += childWidth + mHorizontalSpacing;
            }
        }

        // resolveSize keeps this height under AT_MOST when it fits and caps it at the spec size
        // otherwise; under EXACTLY it uses the spec size.
        int height = top + lineMaxHeight + childBottom;
        int h = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, h);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this layout's own coordinates, so only the width r - l is used,
        // not the offsets.
        int width = r - l;//FlowLayout的宽度
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int childRight = getPaddingRight();
        int lineMaxHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            lineMaxHeight = Math.max(childHeight, lineMaxHeight);
            // 如果超出最大宽度, 换行
            if ((left + childWidth + childRight) > width) {
                top += (lineMaxHeight + mVerticalSpacing);
                left = getPaddingLeft();
                lineMaxHeight = childHeight;
            }

            // Each child gets exactly its measured size; no gravity or margins are applied.
            childView.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth;
            left += mHorizontalSpacing;
        }
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        mVerticalSpacing = verticalSpacing;
    }
}
