/*
 * Work that runs after the clip path has saved its crop; it follows the same steps as
 * CropSaveTask. A crop wider or taller than the screen is scaled to screen size and compressed
 * into pictureScanFinalOrgCopyFilePath, and FinishExportEditedTask is posted to the main thread.
 * Otherwise FinishExportOriginalTask is posted. Either way the activity finishes instead of
 * opening the export screen.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.Bitmap;

import app.thread.ThreadHelper;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.ImageCompressUtils;

import imageutil.BitmapUtils;
import imageutil.ImagePathConfig;

public class FinishCropSaveTask implements Runnable {
    public final CropSaveFinishListener cropSaveFinishListener;

    public FinishCropSaveTask(CropSaveFinishListener listener) {
        cropSaveFinishListener = listener;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtils.loadBitmap(ImagePathConfig.pictureScanFinalFilePath);
        // Example on a 1080x2340 screen: a 1200x1600 crop is wider than the screen, so it is
        // scaled. A 900x2000 crop, or a null decode, keeps the original file.
        if (bitmap != null && (bitmap.getWidth() > DeviceUtils2.getScreenWidth(cropSaveFinishListener.activity)
                || bitmap.getHeight() > DeviceUtils2.getScreenHeight(cropSaveFinishListener.activity))) {
            Bitmap scaleMap = BitmapUtils.scaleBitmapCrop(bitmap,
                    DeviceUtils2.getScreenWidth(cropSaveFinishListener.activity),
                    DeviceUtils2.getScreenHeight(cropSaveFinishListener.activity));
            byte[] outData = FileUtil.bitmapToBytes(scaleMap);
            ImageCompressUtils.compressImageFile(outData,
                    ImagePathConfig.pictureScanFinalOrgCopyFilePath,
                    500);
            // Both bitmaps are recycled on this thread, so the main-thread tasks only read file
            // paths and never a bitmap.
            if (scaleMap != null && !scaleMap.isRecycled()) {
                scaleMap.recycle();
            }
            ThreadHelper.postToMainThread(new FinishExportEditedTask(this));
        } else {
            ThreadHelper.postToMainThread(new FinishExportOriginalTask(this));
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
