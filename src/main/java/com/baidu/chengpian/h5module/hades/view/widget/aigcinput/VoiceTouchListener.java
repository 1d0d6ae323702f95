/*
 * Passes touches on the edit view's voice input button to the layout's chat listener as down, move
 * and up callbacks.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class VoiceTouchListener implements View.OnTouchListener {

    private final AigcBottomInputLayout inputLayout;

    VoiceTouchListener(AigcBottomInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // chatListener is checked on every event, because it can be set or replaced after the
            // layout is built. Events that arrive with no listener are dropped.
            if (inputLayout.chatListener != null) {
                inputLayout.chatListener.onVoiceTouchDown();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (inputLayout.chatListener != null) {
                // getRawX and getRawY are screen coordinates, not relative to the button, so the
                // listener can follow a finger that slides off the button.
                inputLayout.chatListener.onVoiceTouchMove(event.getRawX(), event.getRawY());
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (inputLayout.chatListener != null) {
                inputLayout.chatListener.onVoiceTouchUp();
            }
        }
        // Returns false so the view still handles the event itself. ACTION_CANCEL is forwarded
        // as a release; other actions are not forwarded.
        return false;
    }

}
