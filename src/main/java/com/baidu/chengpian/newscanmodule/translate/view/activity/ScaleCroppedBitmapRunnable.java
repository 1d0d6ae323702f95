/*
 * Runs on a worker thread after the crop is saved and decides which file to return. If the decoded
 * crop is wider or taller than the screen, it is scaled to the screen size, written as a JPEG to
 * orgCopyFilePath, and ReturnScaledImageRunnable is posted. Otherwise ReturnOriginalImageRunnable
 * returns the crop file unchanged.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.graphics.Bitmap;

import app.thread.ThreadHelper;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import imageutil.BitmapUtils;
import imageutil.ImagePathConfig;

public class ScaleCroppedBitmapRunnable implements Runnable {
    public final SaveCropResultCallback callback;

    public ScaleCroppedBitmapRunnable(SaveCropResultCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        Bitmap bitmap = BitmapUtils.loadBitmap(ImagePathConfig.cropFilePath);
        // Either dimension over the limit triggers scaling. For example, a 1500x1000 crop on a
        // 1080x1920 screen is scaled because 1500 > 1080. A null bitmap takes the unscaled branch.
        if (bitmap != null
                && (bitmap.getWidth() > DensityUtils2.getScreenWidth(callback.listener.activity)
                || bitmap.getHeight() > DensityUtils2.getScreenHeight(callback.listener.activity))) {
            Bitmap scaled = com.baidu.chengpian.uniformcomponent.utils.BitmapUtils.scaleBitmap(bitmap, DensityUtils2.getScreenWidth(callback.listener.activity), DensityUtils2.getScreenHeight(callback.listener.activity));
            com.baidu.chengpian.uniformcomponent.utils.BitmapUtils.compressImageFile(FileUtil.saveBitmapToTempJpg(scaled), ImagePathConfig.orgCopyFilePath, 100);
            if (scaled != null && !scaled.isRecycled()) {
                scaled.recycle();
            }
            // Posted after the write call returns, so the main thread returns the path of the
            // already written file.
            ThreadHelper.postToMainThread(new ReturnScaledImageRunnable(this));
        } else {
            ThreadHelper.postToMainThread(new ReturnOriginalImageRunnable(this));
        }
        // The decoded bitmap is recycled on both branches. The posted runnables use only file
        // paths, never this bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
