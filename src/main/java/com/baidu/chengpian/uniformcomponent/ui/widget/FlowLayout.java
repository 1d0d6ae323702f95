/*
 * Places visible children left to right in rows and wraps to a new row when a child would cross
 * the right padding. horizontalSpacing separates items and verticalSpacing separates rows.
 * onMeasure walks the children in a similar way to sum row heights into its own height, then
 * onLayout repeats the walk to place each child. The spacing setters don't request layout, so
 * their values apply on the next pass.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    /**
     * Gaps in pixels; both are zero unless set.
     */
    public int verticalSpacing;

    public int horizontalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int childCount = getChildCount();
        int maxHeight = 0;
        int startX = paddingLeft;
        int startY = paddingTop;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                maxHeight = Math.max(childHeight, maxHeight);
                // Wrap to a new row when the child would exceed the available width
                if (startX + childWidth + paddingRight > width) {
                    startY += verticalSpacing + maxHeight;
                    startX = paddingLeft;
                    // The new row's height starts from the child that opened it.
                    maxHeight = childHeight;
                }
                child.layout(startX, startY, startX + childWidth, startY + childHeight);
                startX += childWidth + horizontalSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize(0, spec) gives the spec size for EXACTLY and AT_MOST but 0 for UNSPECIFIED,
        // and then every child goes on its own row.
        int width = resolveSize(0, widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int childCount = getChildCount();
        int startX = paddingLeft;
        int startY = paddingTop;
        int maxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children are measured against the parent's own specs, without subtracting
                // padding.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                maxHeight = Math.max(childHeight, maxHeight);
                // Example: width 300, padding 10 on both sides, spacing 8, three children 120
                // wide. The first ends at 140 and the next x is 138. The second ends at 268 and
                // the next x is 266. The third would reach 396, so it wraps and the next x is 138.
                if (startX + childWidth + paddingRight >= width) {
                    startX = paddingLeft + childWidth + horizontalSpacing;
                    startY += verticalSpacing + maxHeight;
                    maxHeight = childHeight;
                } else {
                    startX += childWidth + horizontalSpacing;
                }
            }
        }
        // The top of the last row plus its tallest child and the bottom padding, then limited by
        // the height spec.
        int height = startY + maxHeight + paddingBottom;
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

}
