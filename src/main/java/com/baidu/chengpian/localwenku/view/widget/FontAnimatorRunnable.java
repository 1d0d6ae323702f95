/*
 * Runs in the background to point the tab's alpha video at its source, using the file path first
 * and the asset path otherwise. It then hands playback to PlayVideoRunnable on the UI thread, and
 * it swallows any throwable.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.text.TextUtils;

import app.util5.TaskExecutor2;

class FontAnimatorRunnable implements Runnable {
    final WkBaseTab tab;

    FontAnimatorRunnable(WkBaseTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        try {
            if (tab.mItemAlphaVideo == null) return;
            if (!TextUtils.isEmpty(tab.mSourceFilePath)) {
                tab.mItemAlphaVideo.setSourcePath(tab.mSourceFilePath);
            } else if (!TextUtils.isEmpty(tab.mSourceAsetPath)) {
                tab.mItemAlphaVideo.setSourceAssets(tab.mSourceAsetPath);
            } else {
                // With neither path set, nothing is posted and the video is left as it was.
                return;
            }
            TaskExecutor2.runOnUiThread(new PlayVideoRunnable(this));
        } catch (Throwable ignored) {
        }
    }
}
