/*
 * Runs on the main thread when the cropped image needed no shrinking. It refreshes the crop view,
 * returns SUC with the raw crop file path and the current crop rectangle, closes the screen and
 * clears the cropping flag.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import imageutil.ImagePathConfig;

public class ReturnOriginalImageRunnable implements Runnable {
    public final ScaleCroppedBitmapRunnable runnable;

    public ReturnOriginalImageRunnable(ScaleCroppedBitmapRunnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void run() {
        if (runnable.callback.listener.activity.cropImageView != null) {
            runnable.callback.listener.activity.cropImageView.refreshFrameData();
        }
        TranslateDetailActivity.setResult(runnable.callback.listener.activity, TranslateImageCropActivity.SUC,
                ImagePathConfig.cropFilePath, runnable.callback.listener.activity.cropRect);
        runnable.callback.listener.activity.finish();
        // Cleared only after finish, so the flag blocks further crop taps until the screen is
        // already closing.
        runnable.callback.listener.activity.cropping = false;
    }
}
