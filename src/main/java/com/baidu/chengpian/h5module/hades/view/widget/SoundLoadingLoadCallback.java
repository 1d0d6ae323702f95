/*
 * Attaches the downloaded loading video to soundLoadingAfx once the history store reports success.
 * The local file is looked up by url, and an empty path leaves the video without a source. The
 * source is set in a background task, then on the UI thread the video is made visible and starts
 * looping playback, the loading animation shown until the first text replaces it in showVoiceText.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.text.TextUtils;
import android.view.View;

import app.download.BaseCallback2;

import app.account.ServiceRegistry;

import java.io.File;

import app.util5.TaskExecutor2;

public class SoundLoadingLoadCallback extends BaseCallback2 {
    private final AigcVoiceView2 view;
    private final String url;

    public SoundLoadingLoadCallback(AigcVoiceView2 view, String url) {
        super();
        this.view = view;
        this.url = url;
    }

    private void setSourceFile3(File file) {
        view.soundLoadingAfx.setSourceFile(file);
        TaskExecutor2.runOnUiThread(() -> startLooping());
    }

    @Override
    public void onSuccess(String response) {
        String path = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(view.getContext(), url);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            TaskExecutor2.runInBackground(() -> setSourceFile3(file));
        }
    }

    private void startLooping() {
        view.soundLoadingAfx.setLooping(true);
        view.soundLoadingAfx.setVisibility(View.VISIBLE);
        view.soundLoadingAfx.play();
    }
}
