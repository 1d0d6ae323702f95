/*
 * Touch listener that dismisses the guide window on every touch. On each press it also decides
 * whether the owner should disable dispatch, based on where the finger lands in the web content.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.MotionEvent;
import android.view.View;

public class ScrollTouchListener implements View.OnTouchListener {

    private final OnlineH5Activity owner;

    public ScrollTouchListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.callDismissGuideWindow();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float y = event.getY();
            float webViewContentHeight = owner.getHadesWebView().getScrollY();
            // Adds the web view's scroll offset to the view-relative y to get a content
            // coordinate. For example, scrollY 300 and y 50 give 350, which is tested against the
            // owner's range.
            float touchY = webViewContentHeight + y;
            if (owner.callIsInPositionRange(touchY)) {
                owner.setDisableDispatch(true);
            } else {
                owner.setDisableDispatch(false);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
