/*
 * A HadesWebview that claims each gesture from the view two levels up and releases it once
 * horizontal scrolling hits an edge. clampedX2 is cleared on ACTION_DOWN, set by onOverScrolled
 * and read on each move. HadesWebview.onTouchEvent then runs and may issue its own request based
 * on horizontalSwipe.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * webview嵌入可滑动的父容器中：
 * 主要处理左右滑动时的滑动冲突
 *
 */
public class NestHadesWebView extends HadesWebview {
    public boolean clampedX2 = false;

    public NestHadesWebView(Context context) {
        super(context);
    }

    public NestHadesWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedX2 = clampedX;
    }

    /**
     * webview事件分发时，需要解决它自身滑动与它外层父容器View滑动之间的冲突。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clampedX2 = false;
                // Blocks the ancestor for the gesture until a move finds the content clamped.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().getParent().requestDisallowInterceptTouchEvent(!clampedX2);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            default:
                // Releases on up, cancel and every other action.
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }

}
