package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.chengpian.h5module.hades.view.widget.ScaleWebview;

/**
 * Pans the zoomed page and forwards scrolls to the activity's editor logic.
 */
public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PPTPreviewActivity activity;

    public ScrollGestureListener(PPTPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Two-finger moves are left to the scale detector. Distances are truncated to int, so 0.8
        // px becomes 0.
        if (e2.getPointerCount() == 1) {
            ((ScaleWebview) activity.webView).moveLeftRight((int) distanceX, (int) distanceY, e1);
            activity.handleScrollGesture(e1, e2, distanceX, distanceY);
        }
        // The super call returns false, so the scroll is not consumed.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
