/*
 * Drives swiping for SwipeLayout through ViewDragHelper. It decides which children may be dragged,
 * keeps the content and menu moving together, and limits how far each can travel. On release it
 * snaps the row fully open or closed. It reads the layout's children and switch through the
 * layout's static accessors and reports the open and closed states to the layout's listener.
 */
package com.baidu.sapi2.views;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 拖拽回调：内容视图与菜单视图联动滑动
 */
public class SwipeLayout$DragCallback extends ViewDragHelper.Callback {
    private final SwipeLayout swipeLayout;

    public SwipeLayout$DragCallback(SwipeLayout layout) {
        this.swipeLayout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Returning false blocks capture, so no drag can begin while swiping is switched off.
        if (!SwipeLayout.isSwipeEnabled(this.swipeLayout)) {
            return false;
        }
        return child == SwipeLayout.getContentView(this.swipeLayout) || child == SwipeLayout.getMenuView(this.swipeLayout);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        // Whichever child is dragged, the other is shifted by the same dx, so the menu stays flush
        // against the content's right edge.
        if (changedView == SwipeLayout.getContentView(this.swipeLayout)) {
            ViewCompat.offsetLeftAndRight(SwipeLayout.getMenuView(this.swipeLayout), dx);
        } else if (changedView == SwipeLayout.getMenuView(this.swipeLayout)) {
            ViewCompat.offsetLeftAndRight(SwipeLayout.getContentView(this.swipeLayout), dx);
        }
        if (this.swipeLayout.swipeListener != null) {
            // The listener gets onClose at left 0 and onOpen at left equal to minus the menu
            // width. Positions in between report nothing, and each move that lands on an end
            // reports again.
            if (SwipeLayout.getContentView(this.swipeLayout).getLeft() == 0) {
                this.swipeLayout.swipeListener.onClose(this.swipeLayout);
            } else if (SwipeLayout.getContentView(this.swipeLayout).getLeft() == (-SwipeLayout.getMenuView(this.swipeLayout).getMeasuredWidth())) {
                this.swipeLayout.swipeListener.onOpen(this.swipeLayout);
            }
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xVel, float yVel) {
        super.onViewReleased(releasedChild, xVel, yVel);
        // Snaps to the nearer end. With a 200 px menu the midpoint is -100, so a content left of
        // -80 closes and -150 opens. Release velocity is not considered.
        if (SwipeLayout.getContentView(this.swipeLayout).getLeft() > (-SwipeLayout.getMenuView(this.swipeLayout).getMeasuredWidth()) / 2) {
            this.swipeLayout.close();
        } else {
            this.swipeLayout.open();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // A positive range lets ViewDragHelper treat horizontal movement over a child as a drag.
        return 1;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        if (SwipeLayout.getMenuView(this.swipeLayout) == null || SwipeLayout.getContentView(this.swipeLayout) == null) {
            return left;
        }
        // The content may travel from 0 to minus the menu width. With 1000 px content and a 200 px
        // menu, that range is -200..0.
        if (child == SwipeLayout.getContentView(this.swipeLayout)) {
            if (left > 0) {
                return 0;
            }
            if (left < (-SwipeLayout.getMenuView(this.swipeLayout).getMeasuredWidth())) {
                return -SwipeLayout.getMenuView(this.swipeLayout).getMeasuredWidth();
            }
            return left;
        } else if (child != SwipeLayout.getMenuView(this.swipeLayout)) {
            return left;
        } else {
            // The menu's range mirrors the content's. With the same sizes its left stays within
            // 800..1000, keeping the two edges joined.
            if (left > SwipeLayout.getContentView(this.swipeLayout).getMeasuredWidth()) {
                return SwipeLayout.getContentView(this.swipeLayout).getMeasuredWidth();
            }
            if (left < SwipeLayout.getContentView(this.swipeLayout).getMeasuredWidth() - SwipeLayout.getMenuView(this.swipeLayout).getMeasuredWidth()) {
                return SwipeLayout.getContentView(this.swipeLayout).getMeasuredWidth() - SwipeLayout.getMenuView(this.swipeLayout).getMeasuredWidth();
            }
            return left;
        }
    }
}
