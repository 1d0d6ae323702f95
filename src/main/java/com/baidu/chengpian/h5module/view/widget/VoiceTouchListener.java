/*
 * Drives press-to-talk on the microphone image. Pressing restarts recognition. Releasing after at
 * least 500 ms stops audio capture and waits up to 10 seconds for a result. A short press or a
 * cancelled gesture abandons recognition. Every event is also forwarded to the external touch
 * listener if one is set.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.speech.SpeechEventManager;

public class VoiceTouchListener implements View.OnTouchListener {

    private final VoiceView voiceView;
    public VoiceTouchListener(VoiceView voiceView) {
        this.voiceView = voiceView;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                VoiceView.setPressTime(voiceView,System.currentTimeMillis());
                v.setBackgroundResource(R.drawable.ic_mic_pressed);
                // Switches the hint to the release prompt; updateState also stops any running
                // circle animation.
                VoiceView.setVoiceState(voiceView,3);
                // 取消上一次识别，并回调
                VoiceView.releaseAsr(voiceView);
                // 开始识别
                VoiceView.beginAsr(voiceView);
                if (VoiceView.getTouchListener(voiceView) != null) {
                    VoiceView.getTouchListener(voiceView).onTouch(v, event);
                }
                // Returning true on down is needed so this listener keeps receiving the up and
                // cancel events of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
                VoiceView.getSpeakText(voiceView).setVisibility(View.GONE);
                v.setBackgroundResource(R.drawable.ic_mic_normal);
                if (VoiceView.getTouchListener(voiceView) != null) {
                    VoiceView.getTouchListener(voiceView).onTouch(v, event);
                }
                // Example: a press at 1000 ms and a release at 1300 ms give 300, which is under
                // 500, so the press is treated as an accidental tap and cancelled.
                if (System.currentTimeMillis() - VoiceView.getPressTime(voiceView) < 500) {
                    // 太短不响应
                    VoiceView.releaseAsr(voiceView);
                    if (VoiceView.getListener(voiceView) != null) {
                        VoiceView.getListener(voiceView).onCancel();
                    }
                    VoiceView.setVoiceState(voiceView,1);
                    return false;
                }
                // Stops recording but lets the engine finish. The finish event in VoiceView
                // removes the pending timeout; without it, VoiceTimeoutTask fires after 10000 ms.
                SpeechEventManager.stopASR();
                VoiceView.getHandler(voiceView).postDelayed(VoiceView.getTimeoutRunnable(voiceView), 10000);
                VoiceView.beginCircleAnimation(voiceView);
                return false;
            case MotionEvent.ACTION_CANCEL:
                VoiceView.getSpeakText(voiceView).setVisibility(View.GONE);
                v.setBackgroundResource(R.drawable.ic_mic_normal);
                if (VoiceView.getTouchListener(voiceView) != null) {
                    VoiceView.getTouchListener(voiceView).onTouch(v, event);
                }
                VoiceView.releaseAsr(voiceView);
                if (VoiceView.getListener(voiceView) != null) {
                    VoiceView.getListener(voiceView).onCancel();
                }
                // Unlike the short-press path, a cancelled gesture returns to the free hint rather
                // than the retry hint.
                VoiceView.setVoiceState(voiceView,2);
                break;
        }
        return false;
    }
}
