/*
 * Touch listener that reports every touch event as handled, so touches on the view it is attached
 * to stop there and go no further.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 用于事件消耗的OnTouchListener
 */

class ConsumeTouchListener implements View.OnTouchListener {
    private final DislikeView dislikeView;

    ConsumeTouchListener(DislikeView dislikeView) {
        this.dislikeView = dislikeView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
