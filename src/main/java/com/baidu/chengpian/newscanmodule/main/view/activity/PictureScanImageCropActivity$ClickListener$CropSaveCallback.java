/*
 * Receives the result of saving the cropped image. On success it logs the saved path and moves the
 * size check and scaling onto a worker thread. On failure it only logs, so no edit screen opens
 * and no toast is shown.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.net.Uri;

import app.thread.ThreadHelper;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.UriLoadCallback;

public class PictureScanImageCropActivity$ClickListener$CropSaveCallback implements UriLoadCallback {

    public final PictureScanImageCropActivity$ClickListener clickHandler;

    public PictureScanImageCropActivity$ClickListener$CropSaveCallback(
            PictureScanImageCropActivity$ClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onUriLoaded(Uri uri) {
        LogUtils2.debug("裁剪图片保存成功:" + uri.getPath());
        ThreadHelper.postToWorkThread(new PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask(this));
    }

    @Override
    public void onError() {
        LogUtils2.debug("裁剪图片保存失败");
    }
}
