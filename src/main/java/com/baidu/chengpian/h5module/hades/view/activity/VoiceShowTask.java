/*
 * Runnable posted 100 ms after the record permission check; it makes the activity's voice view
 * visible and then starts recognition with an empty string.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

public class VoiceShowTask implements Runnable {
    private final BottomInputListenerImpl listener;

    public VoiceShowTask(BottomInputListenerImpl listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.getVoiceView()
                .setVisibility(View.VISIBLE, "AigcChat");
        listener.activity.getVoiceView().startVoiceRecognition("");
    }
}
