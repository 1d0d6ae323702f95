/*
 * Last step of the Live photo chain. Once the cover is saved, it reads both local file paths from
 * the bean reached through the video callback and asks LivePhotoShare to build the photo.
 */
package com.baidu.chengpian.shareservicecomponent.h5.share;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.uniformcomponent.utils.LivePhotoUtils;

import stats2.ResultCallback;

class ImageDownloadCallback extends ResultCallback {
    private final VideoDownloadCallback videoCallback;

    public ImageDownloadCallback(VideoDownloadCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    @Override
    public void onSuccess(int code, Object data) {
        /**
         * 封面图缓存到了shareImageDownloadLocalPath
         */
        H5ShareBean bean = videoCallback.taskListener.bean;
        String coverPath = bean.shareImageDownloadLocalPath;
        String videoPath = bean.shareVideoDownloadLocalPath;
        // The output path comes from both URLs, so the same cover and video always map to one
        // file; the first caller's callback gets the result.
        LivePhotoShare.verifyFiles(LivePhotoShare.buildLivePhotoPath(bean.imageUrl, bean.videoUrl), coverPath, videoPath, videoCallback.taskListener.callback);
    }

    @Override
    public void onError(int code, Object message) {
        videoCallback.taskListener.callback.onError(code, message);
        LivePhotoUtils.logActEvent("下载图片失败 error:" + message);
    }
}
