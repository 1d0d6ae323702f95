/*
 * Forwards touches on the voice control to the bottom listener as down, move and up callbacks, but
 * only while the "voice" action is enabled.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * <p>
 * 语音触摸监听器
 * </p>
 */
public class VoiceTouchListener implements View.OnTouchListener {
    private final AigcChatBottomLayout chatLayout;

    public VoiceTouchListener(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When voice is disabled no callback fires at all, not even up, so the listener sees
        // nothing from the gesture.
        if (!AigcChatBottomLayout.isActionEnabled(chatLayout, "voice")) {
            return false;
        }

        // 触发触摸回调
        if (AigcChatBottomLayout.getBottomListener(chatLayout) != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AigcChatBottomLayout.getBottomListener(chatLayout).onVoiceTouchDown();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Raw coordinates are passed, so movement is reported relative to the screen
                // rather than to this view.
                AigcChatBottomLayout.getBottomListener(chatLayout).onVoiceTouchMove(event.getRawX(), event.getRawY());
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Cancel is reported the same as release, so the listener cannot tell an
                // interrupted gesture from a normal lift.
                AigcChatBottomLayout.getBottomListener(chatLayout).onVoiceTouchUp();
            }
        }

        // Every path returns false, so the touch is never consumed here and the view's own
        // handling still runs.
        return false;
    }
}
