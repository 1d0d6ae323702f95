/*
 * Lets a caller force the pager to take over a gesture after it has begun. When that forcing is
 * turned off mid-gesture, the next move is turned into a down so the pager restarts its drag. Both
 * flags are cleared on every down event, so a setting lasts for one gesture only.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class InterceptTouchViewPager extends ViewPager {
    /**
     * When true, every non-down event is intercepted in addition to what ViewPager itself decides.
     */
    public boolean mIsInterceptTouchEvent = false;

    /**
     * Armed only by a true-to-false change in setInterceptTouchEvent, and used up by the next
     * ACTION_MOVE.
     */
    public boolean mIsInitEventAction= false;

    public InterceptTouchViewPager(@NonNull Context context) {
        super(context);
    }

    public InterceptTouchViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A new gesture starts with no forced interception and no pending replay.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mIsInterceptTouchEvent = false;
            mIsInitEventAction = false;
        } else {
            // After interception was switched off mid-gesture, replay the next move as a down
            // so the pager starts a fresh drag.
            if (!mIsInterceptTouchEvent && ev.getAction() == MotionEvent.ACTION_MOVE
                    && mIsInitEventAction) {
                mIsInitEventAction = false;
                ev.setAction(MotionEvent.ACTION_DOWN);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isIntercept = super.onInterceptTouchEvent(event);
        // The down is left to ViewPager alone, so a forced setting never applies to the down
        // itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return isIntercept;
        }
        return isIntercept || mIsInterceptTouchEvent;
    }

    public void setInterceptTouchEvent(boolean isInterceptTouchEvent) {
        // A call with an unchanged value does nothing, so a replay is armed only on a real change.
        if (mIsInterceptTouchEvent != isInterceptTouchEvent) {
            mIsInterceptTouchEvent = isInterceptTouchEvent;
            if (mIsInterceptTouchEvent) {
                // Clears any disallow request made by a child, so this pager's
                // onInterceptTouchEvent is consulted again for the rest of the gesture.
                requestDisallowInterceptTouchEvent(false);
            } else {
                mIsInitEventAction = true;
            }
        }
    }
}
