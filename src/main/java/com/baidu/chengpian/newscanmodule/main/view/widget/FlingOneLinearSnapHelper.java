/*
 * Snap helper for a horizontal RecyclerView that settles on the child nearest the view's
 * horizontal midpoint and lets a fling move at most one item from it. attachToRecyclerView must
 * run first, because findSnapView and findTargetSnapPosition read the stored recyclerView for its
 * measured width. findTargetSnapPosition and getCenterPotion both start from findSnapView and then
 * map the chosen child to its adapter position.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class FlingOneLinearSnapHelper extends LinearSnapHelper {

    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        //获取可见子View数量
        int childCount = layoutManager.getChildCount();
        //初始化准备距离最近的View
        View minDisTanceChild = null;
        //中央X轴坐标
        int rvHorizontalCenter;
        //临时最少距离
        int minDisTance = 0;
        // With no attached RecyclerView, no children, or a half-width that is not positive (such
        // as before measurement), the method returns null.
        if (recyclerView != null && childCount > 0) {
            rvHorizontalCenter = recyclerView.getMeasuredWidth() / 2;
            if (rvHorizontalCenter > 0) {
                for (int i = 0; i < childCount; i++) {
                    View child = layoutManager.getChildAt(i);
                    // A child wholly left of the midpoint only records its gap, so minDisTance
                    // holds the gap of the last such child when a child right of the midpoint is
                    // reached.
                    if (child.getRight() < rvHorizontalCenter) {
                        minDisTance = rvHorizontalCenter - child.getRight();
                    } else if (child.getLeft() <= rvHorizontalCenter) {
                        //如果这个View刚好在RecyclerView的中间，那么这个View就是我们的目标View
                        minDisTanceChild = child;
                        return minDisTanceChild;
                    } else {
                        //View在中点右侧，比较其左边到中点的距离与上一个View到中点的距离
                        int disTance = child.getLeft() - rvHorizontalCenter;
                        // The nearer of the two edges wins. When the gaps are equal, neither is
                        // returned and the loop moves on.
                        if (disTance > minDisTance) {
                            return layoutManager.getChildAt(i - 1);
                        } else if (disTance < minDisTance) {
                            return child;
                        }
                    }
                }
            }
        }
        return minDisTanceChild;
    }

    // 查找应该滚动到的position
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View centerView = findSnapView(layoutManager);
        int position = -1;
        if (centerView != null) {
            int centerPosition;
            int itemCentre;
            int centre = recyclerView.getMeasuredWidth() / 2;
            itemCentre = centerView.getLeft() + centerView.getWidth() / 2;
            centerPosition = layoutManager.getPosition(centerView);
            position = centerPosition;
            // Only velocityX is read. With a positive velocityX and the snapped item's centre left
            // of the midpoint, the target advances by one. Otherwise, if its centre is right of
            // the midpoint, the target steps back by one. In every other case the snapped item
            // itself is the target.
            if (velocityX > 0) {
                if (itemCentre < centre) {
                    position = centerPosition + 1;
                }
            } else {
                if (itemCentre > centre) {
                    position = centerPosition - 1;
                }
            }
        }
        //避免越界
        if (position >= layoutManager.getItemCount()) {
            position = -1;
        }
        return position;
    }

    public int getCenterPotion(RecyclerView.LayoutManager layoutManager) {
        View centerView = findSnapView(layoutManager);
        if (centerView == null) {
            return -1;
        }
        return layoutManager.getPosition(centerView);
    }

}
