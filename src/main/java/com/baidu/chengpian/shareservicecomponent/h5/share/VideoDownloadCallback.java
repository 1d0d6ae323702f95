/*
 * Second step of the chain. After the video is saved, it reads the video's size and downloads the
 * cover at that size, with ImageDownloadCallback as the final step.
 */
package com.baidu.chengpian.shareservicecomponent.h5.share;

import com.baidu.chengpian.uniformcomponent.utils.LivePhotoUtils;

import stats2.ResultCallback;

class VideoDownloadCallback extends ResultCallback {
    /**
     * Gives the later cover step access to the shared bean and the caller's callback.
     */
    final ShareTaskListener taskListener;

    public VideoDownloadCallback(ShareTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    @Override
    public void onSuccess(int code, Object data) {

        int[] mVideoSize = LivePhotoShare.readVideoDimensions(taskListener.bean);

        int width = 0;
        int height = 0;

        // Zero sizes are passed on when the video could not be read.
        if (mVideoSize != null && mVideoSize.length >= 2) {
            width = mVideoSize[0];
            height = mVideoSize[1];
        }

        LivePhotoShare.downloadLivePhotoImage(taskListener.bean, width, height, new ImageDownloadCallback(this));
    }

    @Override
    public void onError(int code, Object message) {
        super.onError(code, message);
        taskListener.callback.onError(code, message);
        LivePhotoUtils.logActEvent("下载视频失败 error:" + message);
    }
}
