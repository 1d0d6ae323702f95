/*
 * Bridges the video manager's listener to a ResultCallback, saving the downloaded path on the bean
 * before it reports success.
 */
package com.baidu.chengpian.shareservicecomponent.h5.share;

import android.text.TextUtils;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;

import stats2.ResultCallback;

class VideoDownloadListener implements ShareVideoManager.OnDownloadVideoListener {

    private final ResultCallback callback;
    private final H5ShareBean bean;

    public VideoDownloadListener(ResultCallback callback, H5ShareBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onSuccess(String hdLocalPath) {
        if (callback != null) {
            // A null or empty path counts as a failed download with code -1.
            if (!TextUtils.isEmpty(hdLocalPath)) {
                // Set before the callback because VideoDownloadCallback reads this path from the
                // bean to measure the video.
                bean.shareVideoDownloadLocalPath = hdLocalPath;
                callback.onSuccess(0, hdLocalPath);
            } else {
                callback.onError(-1, "视频下载失败");
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (callback != null) {
            callback.onError(-1, errorMsg);
        }
    }
}
