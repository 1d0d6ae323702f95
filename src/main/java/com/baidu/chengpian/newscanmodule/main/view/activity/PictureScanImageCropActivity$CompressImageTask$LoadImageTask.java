/*
 * Starts loading the compressed copy written by CompressImageTask into the crop view, with
 * LoadCallback handling the result. It expects the file at pictureScanSelectImageScalePath to be
 * written already and the crop view to be assigned.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.net.Uri;

import com.baidu.common.cropimage.CropImageView;

import imageutil.ImagePathConfig;

import java.io.File;

public class PictureScanImageCropActivity$CompressImageTask$LoadImageTask implements Runnable {

    public final PictureScanImageCropActivity$CompressImageTask compressTask;

    public PictureScanImageCropActivity$CompressImageTask$LoadImageTask(
            PictureScanImageCropActivity$CompressImageTask compressTask) {
        this.compressTask = compressTask;
    }

    @Override
    public void run() {
        Uri uri = Uri.fromFile(new File(ImagePathConfig.pictureScanSelectImageScalePath));
        CropImageView cropImageView = PictureScanImageCropActivity.getCropImageView(compressTask.activity);
        cropImageView.startLoad(uri, new PictureScanImageCropActivity$CompressImageTask$LoadImageTask$LoadCallback(this));
    }
}
