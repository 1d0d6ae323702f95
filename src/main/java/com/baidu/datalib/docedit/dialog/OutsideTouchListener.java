/*
 * Touch interceptor for CreatePptGuidePopup that forwards intercepted events to the content view
 * while outside touches are disabled, then decides whether the popup's default handling runs.
 */
package com.baidu.datalib.docedit.dialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class OutsideTouchListener implements View.OnTouchListener {

    private final CreatePptGuidePopup owner;

    public OutsideTouchListener(CreatePptGuidePopup owner) {
        this.owner = owner;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!owner.isOutsideTouchable()) {
            View contentView = owner.getContentView();
            if (contentView != null) {
                contentView.dispatchTouchEvent(event);
            }
        }
        // Returning true, as with createPopup's settings, consumes the event, so the popup's
        // default handling, including closing on outside touches, is skipped.
        return owner.isFocusable() && !owner.isOutsideTouchable();
    }
}
