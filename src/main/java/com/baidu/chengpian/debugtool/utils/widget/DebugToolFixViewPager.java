/*
 * A ViewPager whose touch interception and touch handling catch any exception from the base
 * implementation, print its stack trace and report the event as unhandled, so a failure inside
 * paging does not escape touch dispatch.
 */
package com.baidu.chengpian.debugtool.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DebugToolFixViewPager extends ViewPager {

    public DebugToolFixViewPager(Context context) {
        super(context);
    }

    public DebugToolFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false on failure leaves the event to the child views instead of intercepting
        // it.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // False tells the parent that this view did not consume the event.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
