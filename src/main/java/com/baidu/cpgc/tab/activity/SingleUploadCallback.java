/*
 * Handles the result of uploading one picture. On success the path is stored as the picture's
 * uploaded URL and then read back from the activity for the outer callback with code 1. On failure
 * the outer callback gets -1 and the path. Either way the uploading flag is cleared last.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ResultCallback;

import publish2.ImageCompressRunnable;

public class SingleUploadCallback implements ImageCompressRunnable.CompressResultCallback {
    private final PublishActivity activity;
    private final ResultCallback callback;

    public SingleUploadCallback(PublishActivity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final String path) {
        PublishActivity.setPictureUploadedUrl(activity, path);
        if (callback != null) {
            callback.onSuccess(1, PublishActivity.getPictureUploadedUrl(activity));
        }
        LogUtils2.d("PublishActivity", "上传成功-->" + path);
        PublishActivity.setUploading(activity, false);
    }

    @Override
    public void onFailure(final String path) {
        LogUtils2.d("PublishActivity", "上传失败-->" + path);
        if (callback != null) {
            callback.onError(-1, path);
        }
        PublishActivity.setUploading(activity, false);
    }
}
