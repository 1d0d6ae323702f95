/*
 * Main-thread step after CropSaveTask has scaled the image. It refreshes the crop view's frame.
 * Then, if the crop callback set editSucceeded, it opens PictureScanImageExportActivity with the
 * scaled copy's path and the entered name; otherwise it shows a failure toast.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Intent;

import component.toolkit.utils.toast.WenkuToast;

import imageutil.ImagePathConfig;

public class ExportEditedTask implements Runnable {
    public final CropSaveTask cropSaveTask;

    public ExportEditedTask(CropSaveTask task) {
        cropSaveTask = task;
    }

    @Override
    public void run() {
        // The view field stays null until initViews assigns it, so it is checked before
        // refreshFrameData is called.
        if (PictureScanImageEditActivity.getCropImageView(cropSaveTask.cropSaveListener.activity) != null) {
            PictureScanImageEditActivity.getCropImageView(cropSaveTask.cropSaveListener.activity).refreshFrameData();
        }
        if (PictureScanImageEditActivity.isEditSucceeded(cropSaveTask.cropSaveListener.activity)) {
            Intent intent = new Intent(cropSaveTask.cropSaveListener.activity,
                    PictureScanImageExportActivity.class);
            intent.putExtra("image_path",
                    ImagePathConfig.pictureScanFinalOrgCopyFilePath);
            intent.putExtra("pafName",
                    cropSaveTask.cropSaveListener.newName);
            cropSaveTask.cropSaveListener.activity.startActivity(intent);
        } else {
            WenkuToast.show("图片编辑失败");
        }
    }
}
