/*
 * While the view is visible, sets STATE_PAUSE, which keeps a later asr.begin event from switching
 * the view to STATE_SPEAK.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.view.View;

public class PauseRunnable implements Runnable {
    private final AigcVoiceView2 view;

    public PauseRunnable(AigcVoiceView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setVoiceState(AigcVoiceView2.STATE_PAUSE);
    }
}
