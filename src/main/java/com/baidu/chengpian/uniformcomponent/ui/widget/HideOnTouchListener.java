/*
 * Touch listener that hides the dislike view on any touch event and returns true, so the event
 * counts as handled and goes no further.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class HideOnTouchListener implements View.OnTouchListener {
    private final DislikeView dislikeView;

    HideOnTouchListener(DislikeView dislikeView) {
        this.dislikeView = dislikeView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dislikeView.setVisibility(View.GONE);
        return true;
    }
}
