/*
 * Reacts to the crop view finishing the load of the compressed image. Both outcomes hide the
 * loading hint and stop the loading animation. Only success calls setLockModeEnabled(false) on the
 * crop view, so after an error the lock mode is left as it was.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.SuccessLoadCallback;

public class PictureScanImageCropActivity$CompressImageTask$LoadImageTask$LoadCallback implements SuccessLoadCallback {

    /**
     * Load task, used to get back to the activity through compressTask.
     */
    public final PictureScanImageCropActivity$CompressImageTask$LoadImageTask loadTask;

    public PictureScanImageCropActivity$CompressImageTask$LoadImageTask$LoadCallback(
            PictureScanImageCropActivity$CompressImageTask$LoadImageTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onSuccess() {
        // 缩放图加载完毕后显示
        // 显示图片加载中按钮隐藏
        if (PictureScanImageCropActivity.getPicDetailView(loadTask.compressTask.activity) != null) {
            PictureScanImageCropActivity.getPicDetailView(loadTask.compressTask.activity).setVisibility(View.GONE);
        }
        // 动画消失
        if (PictureScanImageCropActivity.getLoadingView(loadTask.compressTask.activity) != null) {
            PictureScanImageCropActivity.getLoadingView(loadTask.compressTask.activity).showLoadingView(false);
        }
        LogUtils2.debug("图片加载成功");
        // Unlike the views above, the crop view is not null-checked here. The activity assigns it
        // in initViews before it starts the task that leads to this load.
        PictureScanImageCropActivity.getCropImageView(loadTask.compressTask.activity).setLockModeEnabled(false);
    }

    @Override
    public void onError() {
        // 隐藏图片加载中提示
        if (PictureScanImageCropActivity.getPicDetailView(loadTask.compressTask.activity) != null) {
            PictureScanImageCropActivity.getPicDetailView(loadTask.compressTask.activity).setVisibility(View.GONE);
        }
        // 动画消失
        if (PictureScanImageCropActivity.getLoadingView(loadTask.compressTask.activity) != null) {
            PictureScanImageCropActivity.getLoadingView(loadTask.compressTask.activity).showLoadingView(false);
        }
        LogUtils2.debug("图片加载失败");
    }
}
