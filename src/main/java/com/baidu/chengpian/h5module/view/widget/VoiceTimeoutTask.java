/*
 * Runs when no recognition result arrives in time: it ends the recognition session, and if a
 * listener is set, it reports failure with code -1 and shows the retry hint.
 */
package com.baidu.chengpian.h5module.view.widget;

public class VoiceTimeoutTask implements Runnable {

    private final VoiceView voiceView;
    public VoiceTimeoutTask(VoiceView voiceView) {
        this.voiceView = voiceView;
    }
    @Override
    public void run() {
        VoiceView.releaseAsr(voiceView);
        if (VoiceView.getListener(voiceView) != null) {
            VoiceView.getListener(voiceView).onFail(-1, "识别失败");
            VoiceView.setVoiceState(voiceView,1);
        }
    }
}
