/*
 * Records whether the crop view produced a cropped bitmap. It stores true or false in the
 * activity's cropSucceeded flag, so the later open tasks know whether to start the edit screen.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.BitmapLoadCallback;

public class PictureScanImageCropActivity$ClickListener$CropBitmapCallback implements BitmapLoadCallback {

    /**
     * Click listener whose activity owns the flag being set.
     */
    public final PictureScanImageCropActivity$ClickListener clickHandler;

    public PictureScanImageCropActivity$ClickListener$CropBitmapCallback(
            PictureScanImageCropActivity$ClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // 表示裁剪过程成功
        PictureScanImageCropActivity.setCropSucceeded(clickHandler.activity, true);
        LogUtils2.debug("图片裁剪成功");
    }

    @Override
    public void onError() {
        // 表示裁剪失败
        PictureScanImageCropActivity.setCropSucceeded(clickHandler.activity, false);
        LogUtils2.debug("图片裁剪失败");
    }
}
