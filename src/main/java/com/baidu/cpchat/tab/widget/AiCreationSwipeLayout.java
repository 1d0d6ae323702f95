/*
 * A RelativeLayout that watches touches headed for its children and runs a callback on a
 * qualifying fling. Each constructor chains to the four-argument one, which builds a
 * GestureDetector around a SwipeGestureListener. onInterceptTouchEvent passes every event to the
 * detector but returns the default result, so children still get their touches. The callback is
 * set from outside, and the listener reads it through the static getter.
 */
package com.baidu.cpchat.tab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AiCreationSwipeLayout extends RelativeLayout {
    public GestureDetector gestureDetector;
    public Runnable swipeTriggerCallback;

    public AiCreationSwipeLayout(@NonNull Context context) {
        this(context, null);
    }

    public AiCreationSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiCreationSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AiCreationSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initGestureDetector(context);
    }

    public static Runnable getSwipeTriggerCallback(AiCreationSwipeLayout layout) {
        return layout.swipeTriggerCallback;
    }

    public final void initGestureDetector(@NonNull Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        // The threshold is five times the system minimum: dividing by 0.2 turns a scaled minimum
        // of 50 px/s into 250 px/s.
        int minFlingVelocity = (int)(configuration.getScaledMinimumFlingVelocity() / 0.2f);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this, touchSlop, minFlingVelocity));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public void setSwipeTriggerCallback(Runnable callback) {
        // May stay null; the listener checks for null before running it.
        this.swipeTriggerCallback = callback;
    }
}
