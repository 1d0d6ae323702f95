/*
 * Records where the downloaded cover was saved on the shared bean, then hands the bean to the next
 * callback, or reports failure with code -1.
 */
package com.baidu.chengpian.shareservicecomponent.h5.share;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;

import stats2.ResultCallback;

class CoverImageDownloadCallback extends ResultCallback {

    private final H5ShareBean bean;
    private final ResultCallback callback;

    public CoverImageDownloadCallback(H5ShareBean bean, ResultCallback callback) {
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, Object data) {
        // The saved path is rebuilt here rather than read from data; it must match the directory
        // and name given to downloadImage in LivePhotoShare.
        bean.shareImageDownloadLocalPath = ReaderSettings.appDir + File.separator + "cp_image_for_live_photo.jpg";
        callback.onSuccess(0, bean);
    }

    @Override
    public void onError(int code, Object message) {
        super.onError(code, message);
        callback.onError(-1, "图片下载失败");
    }
}
