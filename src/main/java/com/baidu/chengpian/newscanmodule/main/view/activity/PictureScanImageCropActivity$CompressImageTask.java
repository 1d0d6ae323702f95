/*
 * Worker step started from initViews. It compresses the image path passed in the intent into
 * pictureScanSelectImageScalePath, then schedules LoadImageTask after a delay of 200, so the crop
 * view loads the compressed file rather than the original.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;

import imageutil.ImagePathConfig;

import app.util5.TaskExecutor2;

public class PictureScanImageCropActivity$CompressImageTask implements Runnable {

    public final PictureScanImageCropActivity activity;

    public PictureScanImageCropActivity$CompressImageTask(PictureScanImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BitmapUtils.compressImageFile(PictureScanImageCropActivity.getImagePath(activity),
                ImagePathConfig.pictureScanSelectImageScalePath, 500);
        TaskExecutor2.postDelayed(new PictureScanImageCropActivity$CompressImageTask$LoadImageTask(this), 200L);
    }
}
