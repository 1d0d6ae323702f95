/*
 * Bitmap callback that cropAndSave uses after a rename. It stores the crop outcome in the
 * activity's editSucceeded flag. ExportEditedTask and ExportOriginalTask check that flag before
 * opening the export screen, and show a failure toast when it is false.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.BitmapLoadCallback;

public class CropRetryListener implements BitmapLoadCallback {

    public final PictureScanImageEditActivity activity;

    public CropRetryListener(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        PictureScanImageEditActivity.setEditSucceeded(activity, true);
        LogUtils2.log("图片裁剪成功");
    }

    @Override
    public void onError() {
        PictureScanImageEditActivity.setEditSucceeded(activity, false);
        LogUtils2.log("图片裁剪失败");
    }
}
