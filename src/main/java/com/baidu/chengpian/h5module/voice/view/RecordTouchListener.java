/*
 * Touch listener the fragment sets on its content layout; returning true for every event makes
 * that layout consume all touches it receives.
 */
package com.baidu.chengpian.h5module.voice.view;

import android.view.MotionEvent;
import android.view.View;

public class RecordTouchListener implements View.OnTouchListener {

    public final VoiceFragment fragment;

    public RecordTouchListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consume every touch on the content area.
        return true;
    }
}
