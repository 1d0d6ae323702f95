/*
 * Attaches the downloaded cancel-loading video to soundLoadingCancelAfx once the history store
 * reports success. The local file is looked up by url, and an empty path leaves the video without
 * a source. The source is set in a background task, then looping playback starts on the UI thread;
 * visibility is left to animateIcons and reset, which swap this video with the normal loading one.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.text.TextUtils;

import app.download.BaseCallback2;

import app.account.ServiceRegistry;

import java.io.File;

import app.util5.TaskExecutor2;

public class SoundLoadingCancelLoadCallback extends BaseCallback2 {
    private final AigcVoiceView2 view;
    private final String url;

    public SoundLoadingCancelLoadCallback(AigcVoiceView2 view, String url) {
        super();
        this.view = view;
        this.url = url;
    }

    @Override

    public void onSuccess(String response) {
        String path = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(view.getContext(), url);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            TaskExecutor2.runInBackground(() -> setSourceFile4(file));
        }
    }

    private void setSourceFile4(File file) {
        view.soundLoadingCancelAfx.setSourceFile(file);
        TaskExecutor2.runOnUiThread(() -> startLooping());
    }

    private void startLooping() {
        view.soundLoadingCancelAfx.setLooping(true);
        view.soundLoadingCancelAfx.play();
    }
}
