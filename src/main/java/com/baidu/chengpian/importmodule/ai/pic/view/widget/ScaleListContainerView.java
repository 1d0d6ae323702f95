/*
 * A layout that lets its children handle each touch first, then passes the same event to an
 * attached gesture detector and, when two or more pointers are down, to a scale detector. The
 * detectors only observe, because the return value is always the children's result.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

public class ScaleListContainerView extends RelativeLayout
{
    public ScaleGestureDetector scaleGestureDetector;
    public GestureDetector gestureDetector;

    public ScaleListContainerView(Context context)
    {
        super(context);
    }

    public ScaleListContainerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScaleListContainerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Dispatching to children first and returning their result unchanged means detector output
        // never decides whether the event is consumed.
        boolean result = super.dispatchTouchEvent(ev);
        // Both detectors must be set. If only one is supplied, neither receives events.
        if (scaleGestureDetector != null && gestureDetector != null)
        {
            // Scaling only applies to multi-touch gestures
            if (ev.getPointerCount() >= 2)
            {
                scaleGestureDetector.onTouchEvent(ev);
            }
            // Unlike the scale detector, this one sees every event, including single-pointer taps
            // and flings.
            gestureDetector.onTouchEvent(ev);
        }
        return result;
    }

    public void setDetector(GestureDetector gestureDetector, ScaleGestureDetector scaleGestureDetector)
    {
        this.gestureDetector = gestureDetector;
        this.scaleGestureDetector = scaleGestureDetector;
    }
}
