/*
 * Attaches the downloaded sound-wave video to soundWaveAfx once the history store reports success;
 * an empty local path leaves it without a source. The source is set in a background task and
 * looping is turned on back on the UI thread; playback itself starts in setVisibility(VISIBLE,
 * ...), and the fades come from showVoiceText and playSpeakAnim.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.text.TextUtils;

import app.download.BaseCallback2;

import app.account.ServiceRegistry;

import java.io.File;

import app.util5.TaskExecutor2;

public class SoundWaveLoadCallback extends BaseCallback2 {
    private final AigcVoiceView2 view;
    private final String url;

    public SoundWaveLoadCallback(AigcVoiceView2 view, String url) {
        super();
        this.view = view;
        this.url = url;
    }

    @Override
    public void onSuccess(String response) {
        String path = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(view.getContext(), url);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            TaskExecutor2.runInBackground(() -> setSourceFile2(file));
        }
    }

    private void setSourceFile2(File file) {
        view.soundWaveAfx.setSourceFile(file);
        TaskExecutor2.runOnUiThread(() -> startLooping());
    }

    private void startLooping() {
        view.soundWaveAfx.setLooping(true);
    }
}
