/*
 * Picks which image file the export screen receives after a rename-and-save crop. It decodes the
 * saved crop. If the crop is larger than the screen in width or height, it writes a screen-sized
 * compressed copy and posts ExportEditedTask, which sends the copy's path. Otherwise it posts
 * ExportOriginalTask, which sends the saved file's path.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.Bitmap;

import app.thread.ThreadHelper;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.ImageCompressUtils;

import imageutil.BitmapUtils;
import imageutil.ImagePathConfig;

public class CropSaveTask implements Runnable {
    public final CropSaveListener cropSaveListener;

    public CropSaveTask(CropSaveListener listener) {
        cropSaveListener = listener;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtils.loadBitmap(ImagePathConfig.pictureScanFinalFilePath);
        // Example on a 1080x2340 screen: a 3000x4000 bitmap exceeds both sides and is scaled. An
        // 800x1200 bitmap, or a decode that returns null, takes the else branch and keeps the
        // original file.
        if (bitmap != null && (bitmap.getWidth() > DeviceUtils2.getScreenWidth(cropSaveListener.activity)
                || bitmap.getHeight() > DeviceUtils2.getScreenHeight(cropSaveListener.activity))) {
            Bitmap scaleMap = BitmapUtils.scaleBitmapCrop(bitmap,
                    DeviceUtils2.getScreenWidth(cropSaveListener.activity),
                    DeviceUtils2.getScreenHeight(cropSaveListener.activity));
            byte[] outData = FileUtil.bitmapToBytes(scaleMap);
            ImageCompressUtils.compressImageFile(outData,
                    ImagePathConfig.pictureScanFinalOrgCopyFilePath,
                    500);
            if (scaleMap != null && !scaleMap.isRecycled()) {
                scaleMap.recycle();
            }
            ThreadHelper.postToMainThread(new ExportEditedTask(this));
        } else {
            ThreadHelper.postToMainThread(new ExportOriginalTask(this));
        }
        // The decoded bitmap is recycled on both branches, and only after any scaled copy has been
        // compressed.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
