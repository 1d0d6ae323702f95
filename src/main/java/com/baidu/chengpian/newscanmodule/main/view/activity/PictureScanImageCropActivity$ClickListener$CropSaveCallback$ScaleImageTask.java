/*
 * Worker-thread step that runs after the crop is saved. It reads the cropped file back and, if the
 * image is larger than the screen in either dimension, scales it down, writes it to a temporary
 * JPEG, compresses that into pictureScanOrgCopyFilePath and hands off to OpenScaledTask. Otherwise
 * it hands off to OpenCroppedTask, which uses the crop file as it is. Both hand-offs run on the
 * main thread, and the loaded bitmap is recycled once the hand-off is posted.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.Bitmap;

import app.thread.ThreadHelper;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;

import imageutil.ImagePathConfig;

public class PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask implements Runnable {

    public final PictureScanImageCropActivity$ClickListener$CropSaveCallback uriCallback;

    public PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask(
            PictureScanImageCropActivity$ClickListener$CropSaveCallback uriCallback) {
        this.uriCallback = uriCallback;
    }

    @Override
    public void run() {
        Bitmap source = imageutil.BitmapUtils.loadBitmap(ImagePathConfig.pictureScanCropFilePath);

        // With a 1080-pixel screen width and a 1920-pixel activity height, a 1200x900 crop exceeds
        // the width and is scaled. An 800x600 crop, or a file that fails to load, takes the else
        // branch.
        if (source != null &&
                (source.getWidth() > DeviceUtils2.getScreenWidth(uriCallback.clickHandler.activity)
                        || source.getHeight() > DeviceUtils2.getActivityHeight(uriCallback.clickHandler.activity))) {

            Bitmap scaleCropBitmap =
                    imageutil.BitmapUtils.scaleBitmapCrop(source,
                            DeviceUtils2.getScreenWidth(uriCallback.clickHandler.activity), DeviceUtils2.getActivityHeight(uriCallback.clickHandler.activity));
            BitmapUtils.compressImageFile(FileUtil.saveBitmapToTemp2Jpg(scaleCropBitmap),
                    ImagePathConfig.pictureScanOrgCopyFilePath, 500);

            if (scaleCropBitmap != null && !scaleCropBitmap.isRecycled()) {
                scaleCropBitmap.recycle();
            }
            ThreadHelper.postToMainThread(
                    new PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask$OpenScaledTask(this));
        } else {
            ThreadHelper.postToMainThread(
                    new PictureScanImageCropActivity$ClickListener$CropSaveCallback$ScaleImageTask$OpenCroppedTask(this));
        }

        if (source != null && !source.isRecycled()) {
            source.recycle();
        }
    }
}
