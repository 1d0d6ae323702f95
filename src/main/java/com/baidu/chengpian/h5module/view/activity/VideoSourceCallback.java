package com.baidu.chengpian.h5module.view.activity;

import android.text.TextUtils;
import android.view.View;

import app.download.BaseCallback2;
import app.account.ServiceRegistry;

import java.io.File;

/**
 * Installs the downloaded loading video on the activity once the file is in the cache.
 */
public class VideoSourceCallback extends BaseCallback2 {
    public final ThemeSelectedActivity activity;

    public final String videoUrl;

    public VideoSourceCallback(ThemeSelectedActivity activity, String videoUrl) {
        this.activity = activity;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onSuccess(String result) {
        // The result string is unused and the path is read from the cache. An empty path leaves
        // the video without a source.
        String videoPath = ServiceRegistry.getInstance().getHistoryStore().
                getLocalPath(activity, videoUrl);
        if (!TextUtils.isEmpty(videoPath)) {
            File viewFile = new File(videoPath);
            activity.alphaVideo.setSourceFile(viewFile);
            // The video loops but stays paused and hidden until a generation click shows the
            // overlay and plays it.
            activity.alphaVideo.setLooping(true);
            activity.alphaVideo.pause();
            activity.loadingView.setVisibility(View.GONE);

        }
    }
}
