/*
 * A HadesWebview for use inside an OuterScrollView that decides on each vertical move whether the
 * web content or that scroll view scrolls. With parentScrollView unset it behaves as HadesWebview.
 * onInterceptTouchEvent records the start Y and blocks the parent on ACTION_DOWN, and unblocks it
 * on ACTION_UP. onTouchEvent compares each move's Y with lastTouchY and hands control to the
 * parent when the web content is at its top or bottom edge.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.chengpian.uniformcomponent.ui.widget.OuterScrollView;

/**
 *
 * innerscrollview内嵌的webview滑动时，屏蔽不响应父容器滑动
 *
 */
public class InnerHadesWebview extends HadesWebview {

    /**
     * Y of the last processed touch; only updated when a move is kept by this view.
     */
    public int lastTouchY;

    public OuterScrollView parentScrollView;

    public InnerHadesWebview(Context context) {
        super(context);
    }

    public InnerHadesWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerHadesWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchY = (int) ev.getY();
                // Blocking the scroll view here gives the webview the gesture first.
                setParentScrollAble(false);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                setParentScrollAble(true);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (parentScrollView == null) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:

                // Content height times scale gives the pixel height, e.g. 1000 × 2 = 2000.
                float webContentHeight = getContentHeight() * getScale();// webview内容的高度

                float webPosionAndScreenheight = getScrollY() + getHeight();// 当前webview的顶部位置+一个屏幕高度

//              获取webview自身的滑动位置
                int scrollY = getScrollY();

//              当前的触摸点的位置
                int touchY = (int) ev.getY();

//              自己模拟相对滑动
                if (lastTouchY < touchY) {
//              手指向下滑动
//                  webview已滑到顶部,需要让父类Scrollview获取touch事件
                    if (scrollY <= 0) {
                        setParentScrollAble(true);
                        // Returning false leaves this move unconsumed and skips updating
                        // lastTouchY, so the next move compares against the same point.
                        return false;
                    } else {
                        setParentScrollAble(false);
                    }

                } else if (lastTouchY > touchY) {
//                手指向上滑动
//                webview的内容已经全部展示完,需要让父类Scrollview获取touch事件
                    if (webContentHeight - webPosionAndScreenheight == 0) {
                        setParentScrollAble(true);
                        return false;
                    } else {
                        // Mid-content, the webview keeps scrolling only once the scroll view is at
                        // its bottom; otherwise the scroll view moves first.
                        if (parentScrollView.isScrolledToBottom()) {
                            setParentScrollAble(false);
                        } else {
                            setParentScrollAble(true);
                            return false;
                        }
                    }

                }
                lastTouchY = touchY;

                break;
            case MotionEvent.ACTION_UP:
                break;

        }

        return super.onTouchEvent(ev);

    }

    /**
     * true lets the scroll view intercept and false blocks it; does nothing without a parent
     * scroll view.
     */
    private void setParentScrollAble(boolean flag) {
        if (parentScrollView != null) {
            parentScrollView.requestDisallowInterceptTouchEvent(!flag);
        }
    }

    public void setParentScrollView(OuterScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }
}
