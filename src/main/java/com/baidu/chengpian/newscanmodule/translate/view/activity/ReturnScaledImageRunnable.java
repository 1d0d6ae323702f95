/*
 * Main-thread step used after the cropped image was shrunk to fit the screen. It follows the same
 * steps as ReturnOriginalImageRunnable, but the result path points at the scaled copy instead of
 * the raw crop file.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import imageutil.ImagePathConfig;

public class ReturnScaledImageRunnable implements Runnable {
    public final ScaleCroppedBitmapRunnable runnable;

    public ReturnScaledImageRunnable(ScaleCroppedBitmapRunnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void run() {
        if (runnable.callback.listener.activity.cropImageView != null) {
            runnable.callback.listener.activity.cropImageView.refreshFrameData();
        }
        // orgCopyFilePath holds the shrunk JPEG written by ScaleCroppedBitmapRunnable before this
        // runnable was posted.
        TranslateDetailActivity.setResult(runnable.callback.listener.activity, TranslateImageCropActivity.SUC,
                ImagePathConfig.orgCopyFilePath, runnable.callback.listener.activity.cropRect);
        runnable.callback.listener.activity.finish();
        runnable.callback.listener.activity.cropping = false;
    }
}
