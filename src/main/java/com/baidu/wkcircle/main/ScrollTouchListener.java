/*
 * On each touch-down, records on the fragment whether the touch falls in a registered exempt zone,
 * using the content position (touch y plus scroll offset); returning false lets the web view still
 * handle every event.
 */
package com.baidu.wkcircle.main;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    ScrollTouchListener(WkCircleIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float startY = motionEvent.getY();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.inExemptZone = fragment.isInExemptZoneOf(fragment, (startY + fragment.webViewForTouch(fragment).getScrollY()));
        }
        return false;
    }

    final WkCircleIndexFragment fragment;
}
