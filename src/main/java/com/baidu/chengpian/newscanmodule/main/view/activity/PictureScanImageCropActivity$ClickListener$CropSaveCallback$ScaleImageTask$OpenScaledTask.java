/*
 * Main-thread step that runs after the cropped image was scaled down and compressed. It refreshes
 * the crop view's frame data, then opens the edit screen on the scaled copy at
 * pictureScanOrgCopyFilePath if the crop succeeded, or shows a failure toast.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import component.toolkit.utils.toast.WenkuToast;

import imageutil.ImagePathConfig;

public class PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask$OpenScaledTask implements Runnable {

    public final PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask bitmapTask;

    public PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask$OpenScaledTask(
            PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask bitmapTask) {
        this.bitmapTask = bitmapTask;
    }

    @Override
    public void run() {
        // The success flag read next comes from CropBitmapCallback, so whether the edit screen
        // opens depends on that callback having run before this task.
        if (PictureScanImageCropActivity.getCropImageView(bitmapTask.uriCallback.clickHandler.activity) != null) {
            PictureScanImageCropActivity.getCropImageView(bitmapTask.uriCallback.clickHandler.activity).refreshFrameData();
        }

        // 只有裁剪处理成功才发起跳转
        if (PictureScanImageCropActivity.isCropSucceeded(bitmapTask.uriCallback.clickHandler.activity)) {
            // 进入到编辑页面
            PictureScanImageEditActivity.start(
                    bitmapTask.uriCallback.clickHandler.activity, ImagePathConfig.pictureScanOrgCopyFilePath);
        } else {
            WenkuToast.show("图片裁剪失败");
        }
    }
}
