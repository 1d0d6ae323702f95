/*
 * Reacts to the saving of the cropped image. On success it hands the size check to a worker thread
 * through ScaleCroppedBitmapRunnable. On failure it clears the cropping flag so the right button
 * works again.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.net.Uri;

import app.thread.ThreadHelper;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.UriLoadCallback;

public class SaveCropResultCallback implements UriLoadCallback {
    public final CropButtonClickListener listener;

    public SaveCropResultCallback(CropButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUriLoaded(Uri uri) {
        LogUtils2.log("裁剪图片保存成功:" + uri.getPath());
        // The size check decodes the crop file from disk, so it is posted to a worker thread
        // rather than run here.
        ThreadHelper.postToWorkThread(new ScaleCroppedBitmapRunnable(this));
    }

    @Override
    public void onError() {
        listener.activity.cropping = false;
        LogUtils2.log("裁剪图片保存失败");
    }
}
