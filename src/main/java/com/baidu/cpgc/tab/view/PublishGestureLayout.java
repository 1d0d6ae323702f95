/*
 * Implements a LinearLayout that turns vertical drags into swipe callbacks. The Y position of
 * ACTION_DOWN is kept in downY. Each later ACTION_MOVE compares the current Y against it and calls
 * the registered GestureListener when the finger has moved more than 10 units down or up.
 */
package com.baidu.cpgc.tab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 发布页面手势layout
 */
public class PublishGestureLayout extends LinearLayout {

    public GestureListener listener;

    /**
     * Y of the last ACTION_DOWN, relative to this view; it is not reset on move, so distances
     * always count from the touch start.
     */
    public float downY;

    public PublishGestureLayout(@NonNull Context context) {
        super(context);
    }

    public PublishGestureLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishGestureLayout(@NonNull Context context,
                                         @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                LogUtils2.d("PublishGestureLayout", "ACTION_DOWN " + downY);
                // Consuming DOWN is what makes Android deliver the later MOVE and UP events of the
                // gesture to this view.
                return true; // 必须返回 true，表示拦截触摸事件
            case MotionEvent.ACTION_MOVE:
                LogUtils2.d("PublishGestureLayout", "ACTION_MOVE " + event.getY());
                float currentY = event.getY();
                float deltaY = currentY - downY;

                // For example, DOWN at 100 and MOVE at 115 gives deltaY 15, so onSwipeDown fires;
                // it fires again on every later MOVE still past the threshold.
                if (deltaY > 10) {
                    LogUtils2.d("PublishGestureLayout", "Swiped down");
                    if (null != listener) {
                        listener.onSwipeDown();
                    }
                    return true; // 拦截事件
                } else if (downY - currentY > 10) {
                    // 向上滑动
                    LogUtils2.d("PublishGestureLayout", "Swiped up");
                    if (null != listener) {
                        listener.onUp();
                    }
                    return true; // 拦截事件
                }
                // Moves within 10 units either way fall through to the LinearLayout handling.
                break;
            case MotionEvent.ACTION_UP:
                LogUtils2.d("PublishConstraintLayout", "ACTION_UP " + event.getY());
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    public interface GestureListener {
        void onSwipeDown();

        void onUp();
    }
}
