/*
 * Scroll view that uses fling gestures to toggle a detail-browse state and reports each toggle to
 * an OnNestedListener. An upward fling enters the state and asks the listener to animate the image
 * to half the screen height. A downward fling, while the content is scrolled to the top, leaves
 * the state and animates back to full height. While the state is off, move events do not reach the
 * scroll logic until a fling has been detected, so the content does not scroll before a gesture
 * flips the state. mScrollY tracks the current vertical offset used for the top check.
 */
package com.baidu.chengpian.debugtool.demo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import component.toolkit.utils.ScreenUtils;

/**
 * 一个自定义的 {@link NestedScrollView}，支持手势滑动监听。
 * <p>
 * 功能包括：
 * - 监听上下滑动手势，通过 {@link OnNestedListener} 接口回调控制详情页展示状态与图片动画。
 */
public class CustomNestedScrollView extends NestedScrollView {

    public int screenHeight;
    public GestureDetector gestureDetector;
    /**
     * Set by onFling and cleared on ACTION_DOWN, ACTION_UP and ACTION_CANCEL in onTouchEvent.
     * onInterceptTouchEvent returns it, so the gesture is taken from children once a fling is
     * seen.
     */
    public boolean isFlingDetected = false;
    public OnNestedListener listener;
    public boolean isDetailBrowseState;
    public int mScrollY;

    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        screenHeight = ScreenUtils.getScreenHeight(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                isFlingDetected = true;
                // A negative velocityY means the finger moved up. The state flag flips only when a
                // listener is set; with no listener the fling is still consumed and nothing
                // changes.
                if (velocityY < 0 && !isDetailBrowseState) {
                    // 上滑
                    if (listener != null) {
                        listener.setDetailBrowseState(true);
                        listener.onAnimateImageView((int) (screenHeight * 0.5), false);
                        isDetailBrowseState = true;
                    }
                    return true;
                }

                // The mScrollY == 0 check allows leaving the state only when the content is
                // scrolled back to its top.
                if (velocityY > 0 && isDetailBrowseState && mScrollY == 0) {
                    // 下滑
                    if (listener != null) {
                        listener.setDetailBrowseState(false);
                        listener.onAnimateImageView(screenHeight, true);
                        isDetailBrowseState = false;
                    }
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return isFlingDetected;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        mScrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isFlingDetected = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Outside detail-browse and before any fling, moves are dropped so the content
                // stays put.
                if (!isFlingDetected && !isDetailBrowseState) {
                    return false;
                }

                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isFlingDetected = false;
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void setOnNestedListener(OnNestedListener listener) {
        this.listener = listener;
    }

    /**
     * 滑动交互监听器接口
     * <p>
     * 用于与外部组件进行通信，实现如下功能：
     * - 控制是否进入“详情浏览”状态；
     * - 实现图片区域的联动动画。
     */
    public interface OnNestedListener {

        /**
         * 设置当前是否为“详情浏览”状态。
         *
         * @param isDetail 是否进入详情浏览模式
         */
        void setDetailBrowseState(boolean isDetail);

        /**
         * 动画控制图片区域的展开或收起。
         *
         * @param heightInt 基于屏幕高度计算的高度值（单位：px）
         * @param fromTop   下滑退出详情浏览时为 true，上滑进入详情浏览时为 false
         */
        void onAnimateImageView(int heightInt, boolean fromTop);
    }
}
