/*
 * Feeds touch events into TakePhotoBlurView. A press records its x. A move marks the view as
 * moving and shows the blur once the finger has drifted far enough sideways. Release or cancel
 * clears the flag and schedules the delayed hide.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * TakePhotoBlurView 点击事件触发
 */
public class BlurTouchListener implements View.OnTouchListener {
    private final TakePhotoBlurView owner;

    public BlurTouchListener(TakePhotoBlurView owner) {
        this.owner = owner;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                TakePhotoBlurView.setTouchDownX(owner, (int) event.getX());
                break;

            case MotionEvent.ACTION_MOVE:
                TakePhotoBlurView.setTouchMoved(owner, true);
                // The drift must be more than 5 px: after a press at x=100, a move to 106 shows
                // the blur but a move to 104 does not.
                if (Math.abs((int) event.getX() - TakePhotoBlurView.getTouchDownX(owner)) > 5) {
                    owner.showBlurEffects();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                TakePhotoBlurView.setTouchMoved(owner, false);
                owner.delayHideBlurEffects();
                break;

            default:
        }

        // Leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
