/*
 * Touch interceptor for CounterGuidePopup that dismisses the popup on an outside touch and
 * otherwise leaves events alone.
 */
package com.baidu.datalib.docedit.dialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class CounterOutsideTouchListener implements View.OnTouchListener {

    private final CounterGuidePopup owner;

    public CounterOutsideTouchListener(CounterGuidePopup owner) {
        this.owner = owner;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_OUTSIDE is consumed; returning false for every other action lets normal
        // touch handling inside the popup continue.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            owner.dismiss();
            return true;
        }
        return false;
    }
}
