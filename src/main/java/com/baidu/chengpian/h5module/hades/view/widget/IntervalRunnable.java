/*
 * Runs 2 seconds after the latest recognition result and, while the view is visible, sets
 * STATE_INTERVAL so the sound wave fades out.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.view.View;

public class IntervalRunnable implements Runnable {
    private final AigcVoiceView2 view;

    public IntervalRunnable(AigcVoiceView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setVoiceState(AigcVoiceView2.STATE_INTERVAL);
    }
}
