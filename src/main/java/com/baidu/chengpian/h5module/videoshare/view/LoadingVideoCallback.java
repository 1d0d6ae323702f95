/*
 * When the history store reports success, looks up the stored local file for the activity's
 * loadingVideoUrl and, if found, plays it on a loop in the text-loading view.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import android.text.TextUtils;

import app.download.BaseCallback2;

import app.account.ServiceRegistry;

import java.io.File;

/**
 * loading动画数据
 */
public class LoadingVideoCallback extends BaseCallback2 {
    private final VideoShareActivity activity;

    public LoadingVideoCallback(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        String localFile = ServiceRegistry.getInstance().getHistoryStore().queryValue(activity, activity.loadingVideoUrl);
        // An empty path leaves loadingVideoShown false, so updateContainers requests the file
        // again the next time the loading area is shown.
        if (!TextUtils.isEmpty(localFile)) {
            activity.loadingVideoShown = true;
            File file = new File(localFile);
            activity.loadingVideo.setSourceFile(file);
            activity.loadingVideo.setLooping(true);
            activity.loadingVideo.play();
        }
    }
}
