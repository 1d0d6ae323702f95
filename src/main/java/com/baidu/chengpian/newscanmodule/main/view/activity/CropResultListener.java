/*
 * Bitmap callback that startCrop uses on the clip path. It stores whether cropping produced a
 * bitmap in the activity's cropSucceeded flag. FinishExportEditedTask and FinishExportOriginalTask
 * read that flag later, before they fill in a result.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.BitmapLoadCallback;

public class CropResultListener implements BitmapLoadCallback {

    public final PictureScanImageEditActivity activity;

    public CropResultListener(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        PictureScanImageEditActivity.setCropSucceeded(activity, true);
        LogUtils2.log("图片裁剪成功");
    }

    @Override
    public void onError() {
        PictureScanImageEditActivity.setCropSucceeded(activity, false);
        LogUtils2.log("图片裁剪失败");
    }
}
