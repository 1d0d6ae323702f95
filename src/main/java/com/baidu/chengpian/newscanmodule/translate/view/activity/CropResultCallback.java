/*
 * Logs the outcome of the crop bitmap step. Only a failure clears the screen's cropping flag. On
 * success the flag stays set, and it is cleared later along the save path.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.BitmapLoadCallback;

public class CropResultCallback implements BitmapLoadCallback {
    public final CropButtonClickListener listener;

    public CropResultCallback(CropButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        LogUtils2.log("图片裁剪成功");
    }

    @Override
    public void onError() {
        listener.activity.cropping = false;
        LogUtils2.log("图片裁剪失败");
    }
}
