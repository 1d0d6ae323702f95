/*
 * Decides for each touch whether the WebView's parents may take the gesture. A mostly horizontal
 * move at a y that invokeTouchInRange accepts locks the gesture to the WebView until the next
 * ACTION_DOWN. The lock lives in the fragment's pageShown flag.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
class TouchInterceptListener implements View.OnTouchListener {
    private final CommonHadesH5Fragment fragment;

    TouchInterceptListener(CommonHadesH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Distances are measured from the last down point before the switch, so on ACTION_DOWN
        // they use the old point and go unused.
        int xDistance = (int) Math.abs(event.getX() - fragment.touchDownX);
        int yDistance = (int) Math.abs(event.getY() - fragment.touchDownY);

        // While the lock is held, each event asks again that the parents not intercept.
        if (CommonHadesH5Fragment.peekPageShown(fragment)) {
            fragment.webView
                .requestDisallowInterceptTouchEvent(true);
        }
        final int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                CommonHadesH5Fragment.setPageShown(fragment, false);
                CommonHadesH5Fragment.setTouchDownX(fragment, event.getX());
                CommonHadesH5Fragment.setTouchDownY(fragment, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // E.g. down at (100,200), move to (160,220): 60 > 20 counts as horizontal; a move
                // to (110,300) is vertical and hands the gesture back unless locked.
                if (xDistance > yDistance || CommonHadesH5Fragment.peekPageShown(fragment)) {
                    if (CommonHadesH5Fragment.invokeTouchInRange(fragment, y) || CommonHadesH5Fragment.peekPageShown(
                        fragment)) {
                        CommonHadesH5Fragment.setPageShown(fragment, true);
                        fragment.webView
                            .requestDisallowInterceptTouchEvent(true);
                    } else {
                        fragment.webView
                            .requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    fragment.webView
                        .requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // Returning false lets the WebView still handle every event itself.
        return false;
    }
}
