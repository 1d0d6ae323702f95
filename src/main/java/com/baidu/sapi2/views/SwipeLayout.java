/*
 * Lays out a swipeable row. The first child starts at the left edge, the second sits just past the
 * first child's right edge, and horizontal drags slide both to reveal the second. ViewDragHelper
 * is fed from onInterceptTouchEvent and onTouchEvent and handles gestures through the drag
 * callback. open and close animate through smoothSlideViewTo, and computeScroll advances that
 * animation frame by frame. A listener is told when the row reaches fully open or fully closed.
 */
package com.baidu.sapi2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {
    private ViewDragHelper dragHelper;
    private View contentView;
    private View menuView;

    private boolean swipeEnabled = true;

    private float downX;
    private float downY;

    /**
     * Package-visible so the drag callback can read it; null means no notifications are sent.
     */
    OnSwipeListener swipeListener;
    /**
     * Assigned by its initializer before the constructor body runs, so it already exists when
     * ViewDragHelper.create receives it.
     */
    private ViewDragHelper.Callback dragCallback = new SwipeLayout$DragCallback(this);

    /**
     * 面板菜单打开，关闭的监听事件
     */
    public interface OnSwipeListener {
        void onOpen(SwipeLayout layout);
        void onClose(SwipeLayout layout);
    }

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    // 供拖拽回调访问内部状态
    public static boolean isSwipeEnabled(SwipeLayout layout) {
        return layout.swipeEnabled;
    }

    public static View getContentView(SwipeLayout layout) {
        return layout.contentView;
    }

    public static View getMenuView(SwipeLayout layout) {
        return layout.menuView;
    }

    /**
     * 关闭的时候调用
     */
    public void close() {
        // This only starts the settle. The invalidate makes computeScroll run, which moves the
        // view each frame until it arrives.
        dragHelper.smoothSlideViewTo(contentView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
    }

    /**
     * 打开的时候调用
     */
    public void open() {
        // Open means the content is shifted left by the menu's measured width, which exposes the
        // whole menu.
        dragHelper.smoothSlideViewTo(contentView, -menuView.getMeasuredWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while the view is still moving. Each step triggers
        // onViewPositionChanged, which drags the menu along.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so the layout needs a content child followed by a menu
        // child. onLayout dereferences both.
        contentView = getChildAt(0);
        menuView = getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The parent bounds are ignored. The content is always placed at the origin at its
        // measured size, and the menu begins where the content ends.
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        menuView.layout(contentView.getRight(),
                0,
                contentView.getRight() + menuView.getMeasuredWidth(),
                menuView.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The helper sees every event before the direction test below, so dragging does not depend
        // on that test.
        dragHelper.processTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float fx = ev.getX();
                float fy = ev.getY();
                float dx = fx - downX;
                float dy = fy - downY;
                // Once horizontal motion since the down point outweighs vertical motion, ancestors
                // are asked not to intercept, so a scrolling parent cannot take over the swipe.
                if (Math.abs(dx) > Math.abs(dy))
                    requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * 设置是否开启swipe功能
     *
     * @param enabled true表示开启，false表示关闭
     */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * 设置打开，关闭状态的时候调用的函数
     *
     * @param listener 监听事件
     */
    public void setonSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

}
