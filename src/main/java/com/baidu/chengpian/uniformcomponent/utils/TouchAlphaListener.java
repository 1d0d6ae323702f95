/*
 * Dims a touched view to half opacity while a finger is down or moving, and restores full opacity
 * on any other action, such as up or cancel.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.view.MotionEvent;
import android.view.View;

public class TouchAlphaListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                v.setAlpha(0.5f);
                break;
            default:
                v.setAlpha(1f);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
