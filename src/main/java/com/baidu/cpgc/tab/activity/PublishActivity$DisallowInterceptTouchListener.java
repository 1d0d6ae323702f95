/*
 * Touch listener that stops the parent from intercepting touch events while a finger is down or
 * moving. It lifts that restriction on release. It returns false, so the view's own touch handling
 * still runs.
 */
package com.baidu.cpgc.tab.activity;

import android.view.MotionEvent;
import android.view.View;

public class PublishActivity$DisallowInterceptTouchListener implements View.OnTouchListener {
    public final PublishActivity this$0;

    public PublishActivity$DisallowInterceptTouchListener(PublishActivity publishActivity) {
        this.this$0 = publishActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Keep the parent from stealing the gesture until the finger is lifted
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the immediate parent is asked, and ViewGroup forwards the request up to its own
            // ancestors.
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
