/*
 * Shows the fragment's voice view with the tag AigcChat, then starts voice recognition with an
 * empty string.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

/**
 * 执行语音开始任务的runnable
 */
public class AigcCreationFragment$VoiceStartTask implements Runnable {
    private AigcCreationFragment fragment;

    public AigcCreationFragment$VoiceStartTask(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AigcCreationFragment.getVoiceView(fragment).setVisibility(View.VISIBLE, "AigcChat");
        // Relies on getVoiceView returning a non-null view at the time the task runs.
        AigcCreationFragment.getVoiceView(fragment).startVoiceRecognition("");
    }
}
