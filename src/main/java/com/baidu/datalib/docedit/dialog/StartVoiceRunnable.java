/*
 * Runs after record-audio permission is granted. It shows the voice view of the callback's
 * activity with the callback's origin tag, then starts recognition with an empty string.
 */
package com.baidu.datalib.docedit.dialog;

import android.view.View;

public class StartVoiceRunnable implements Runnable{
    private VoiceRecordPermissionCallback callback;

    public StartVoiceRunnable(VoiceRecordPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The view is made visible before recognition starts, and both calls look up the same view
        // through the listener's activity.
        WKDocEditAiCreationActivity.getVoiceView2(
                callback.listener.activity).setVisibility(View.VISIBLE, callback.from);
        WKDocEditAiCreationActivity.getVoiceView2(callback.listener.activity)
                .startVoiceRecognition("");
    }
}
