/*
 * Item decoration that lets the first and last items of a horizontal list sit in the middle of the
 * list. For each item it measures the view and works out the inset that centres it. It applies
 * that inset as the outer margin of the end items and fixed spacing everywhere else, through
 * layout margins rather than outRect.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import component.toolkit.utils.DensityUtils;

/**
 * RecyclerView 第一个view和最后一个view居中的类
 */
public class RecyclerItemCenterDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in dp, converted to pixels with dip2px wherever it is used.
     */
    public int itemSpacing;
    public int centerOffset;

    public RecyclerItemCenterDecoration(int spacing) {
        this.itemSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero specs mean UNSPECIFIED, so this gives the item's natural width; a zero result falls
        // back to 120dp.
        view.measure(0, 0);
        int defaultItemWidth = DensityUtils.dip2px(120.0F);
        int itemWidth = view.getMeasuredWidth() > 0 ? view.getMeasuredWidth() : defaultItemWidth;
        int parentWidth = parent.getWidth();
        if (parentWidth <= 0) {
            parentWidth = DensityUtils.getScreenWidth(parent.getContext());
        }
        // Example: a 1080px parent and a 360px item give 540 - 180 = 360px, the inset that puts
        // the item's centre on the parent's centre.
        centerOffset = parentWidth / 2 - itemWidth / 2;
        int currentPos = parent.getChildAdapterPosition(view);
        int lastPos = parent.getAdapter().getItemCount();
        int leftOffset;
        int rightOffset;
        // With a single item, position 0 takes this branch, so the last-item branch is not
        // reached. When the inset is smaller than the spacing, both sides use the inset.
        if (currentPos == 0) {
            if (centerOffset >= DensityUtils.dip2px(itemSpacing)) {
                leftOffset = centerOffset;
                rightOffset = DensityUtils.dip2px(itemSpacing);
            } else {
                leftOffset = centerOffset;
                rightOffset = centerOffset;
            }
        } else if (currentPos == lastPos - 1) {
            if (centerOffset >= DensityUtils.dip2px(itemSpacing)) {
                leftOffset = DensityUtils.dip2px(itemSpacing);
                rightOffset = centerOffset;
            } else {
                leftOffset = centerOffset;
                rightOffset = centerOffset;
            }
        } else {
            leftOffset = DensityUtils.dip2px(itemSpacing);
            rightOffset = DensityUtils.dip2px(itemSpacing);
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.setMargins(leftOffset, 0, rightOffset, 0);
        view.setLayoutParams(params);
        super.getItemOffsets(outRect, view, parent, state);
    }
}
