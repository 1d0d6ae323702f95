/*
 * Callback given to CropImageView.startLoad when the edit screen opens. It only logs whether the
 * image loaded or failed, and never touches the activity it holds.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.SuccessLoadCallback;

public class CropLoadListener implements SuccessLoadCallback {

    public final PictureScanImageEditActivity activity;

    public CropLoadListener(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        LogUtils2.log("图片加载失败");
    }

    @Override
    public void onSuccess() {
        LogUtils2.log("图片加载成功");
    }
}
