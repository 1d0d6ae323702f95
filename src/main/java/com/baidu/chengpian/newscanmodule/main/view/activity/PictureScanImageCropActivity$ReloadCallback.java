/*
 * Callback for the image reloaded through onActivityResult. It only logs the outcome and, unlike
 * LoadCallback, touches no views and leaves the crop view's lock mode unchanged.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.SuccessLoadCallback;

public class PictureScanImageCropActivity$ReloadCallback implements SuccessLoadCallback {

    public final PictureScanImageCropActivity activity;

    public PictureScanImageCropActivity$ReloadCallback(PictureScanImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LogUtils2.debug("图片加载成功");
    }

    @Override
    public void onError() {
        LogUtils2.debug("图片加载失败");
    }
}
