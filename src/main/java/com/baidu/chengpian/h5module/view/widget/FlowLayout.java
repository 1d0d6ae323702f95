/*
 * Places children left to right in rows and starts a new row when the next child would run past
 * the right padding. onMeasure measures each visible child and applies the same wrap rule to find
 * the total height. onLayout repeats that walk with the stored measured sizes to position each
 * child, so rows match only when both passes see the same width. GONE children are skipped in both
 * passes and take no space or spacing. The two spacing values are shared by both passes; setting
 * them only assigns the field and does not by itself request a new layout. Each method first calls
 * MagiRain.interceptMethod and skips its own body when that returns true.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.magirain.method.MagiRain;

public class FlowLayout extends ViewGroup {

    /**
     * Added between rows, measured from the bottom of the tallest child in the row above.
     */
    public int verticalSpacing;
    /**
     * Added after every child in a row, including the last one, before the wrap check on the next
     * child.
     */
    public int horizontalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(changed), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, "com/baidu/chengpian/h5module/view/widget/FlowLayout", "onLayout", "V", "ZIIII")){
            MagiRain.doElseIfBody();
        }else{
            // Available width comes from the bounds assigned to this view; the wrap test keeps the
            // right padding clear.
            int maxWidth = r - l;
            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop();
            int rightPadding = getPaddingRight();
            int lineHigh = 0;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                int childWidth = childView.getMeasuredWidth();
                int childHigh = childView.getMeasuredHeight();
                lineHigh = Math.max(childHigh, lineHigh);
                // wrap to the next line when the child does not fit
                if (childLeft + childWidth + rightPadding > maxWidth) {
                    childLeft = getPaddingLeft();
                    childTop += verticalSpacing + lineHigh;
                    lineHigh = childHigh;
                }
                childView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHigh);
                // The running left edge includes the spacing, so the next child's fit test counts
                // the gap before it.
                childLeft += childWidth + horizontalSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, "com/baidu/chengpian/h5module/view/widget/FlowLayout", "onMeasure", "V", "II")){
            MagiRain.doElseIfBody();
        }else{
            // With a requested size of 0, resolveSize takes the spec's size only for an EXACTLY
            // spec, so this layout relies on a fixed or match_parent width.
            int maxWidth = resolveSize(0, widthMeasureSpec);
            int childLeft = getPaddingLeft();
            int childTop = getPaddingTop();
            int rightPadding = getPaddingRight();
            int bottomPadding = getPaddingBottom();
            int lineHigh = 0;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                // Each child is measured against this view's own specs, so a child may be as wide
                // as the whole layout.
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                int childWidth = childView.getMeasuredWidth();
                int childHigh = childView.getMeasuredHeight();
                lineHigh = Math.max(childHigh, lineHigh);
                if (childLeft + childWidth + rightPadding > maxWidth) {
                    // A wrapped child opens the new row, so the next left edge is already past
                    // that child and its spacing.
                    childLeft = getPaddingLeft() + childWidth + horizontalSpacing;
                    childTop += verticalSpacing + lineHigh;
                    lineHigh = childHigh;
                } else {
                    childLeft += childWidth + horizontalSpacing;
                }
            }
            // Height is the top of the last row plus that row's tallest child plus bottom padding,
            // then fitted to the height spec.
            setMeasuredDimension(maxWidth, resolveSize(childTop + lineHigh + bottomPadding, heightMeasureSpec));
        }
    }

    /**
     * Only stores the value; it applies from the next measure and layout pass.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {

        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(horizontalSpacing)}, "com/baidu/chengpian/h5module/view/widget/FlowLayout", "setHorizontalSpacing", "V", "I")){
            MagiRain.doElseIfBody();
        }else{
            this.horizontalSpacing = horizontalSpacing;
        }
    }

    /**
     * Only stores the value; it applies from the next measure and layout pass.
     */
    public void setVerticalSpacing(int verticalSpacing) {

        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(verticalSpacing)}, "com/baidu/chengpian/h5module/view/widget/FlowLayout", "setVerticalSpacing", "V", "I")){
            MagiRain.doElseIfBody();
        }else{
            this.verticalSpacing = verticalSpacing;
        }
    }


}
