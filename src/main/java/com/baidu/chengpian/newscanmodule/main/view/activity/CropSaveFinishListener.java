/*
 * Save callback for startCrop on the clip path. Once the cropped file is saved, it posts a
 * FinishCropSaveTask through postToWorkThread, and that chain ends with the activity returning a
 * result and closing. A save failure is only logged.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.net.Uri;

import app.thread.ThreadHelper;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.UriLoadCallback;

public class CropSaveFinishListener implements UriLoadCallback {

    public final PictureScanImageEditActivity activity;

    public CropSaveFinishListener(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUriLoaded(Uri uri) {
        LogUtils2.log("裁剪图片保存成功:" + uri.getPath());
        ThreadHelper.postToWorkThread(new FinishCropSaveTask(this));
    }

    @Override
    public void onError() {
        LogUtils2.log("裁剪图片保存失败");
    }
}
