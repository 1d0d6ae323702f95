/*
 * Prepares the source image for cropping. It compresses the picked image into selectImageScalePath
 * at quality 100 and copies that file to cropCopyFilePath. It then schedules
 * LoadSourceImageRunnable to load the compressed file into the crop view.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import imageutil.ImagePathConfig;

import java.io.File;

import app.util5.TaskExecutor2;

public class SaveSourceImageTask implements Runnable {
    public final TranslateImageCropActivity activity;

    public SaveSourceImageTask(TranslateImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both the file copy and the later load read selectImageScalePath, so this compression
        // must run first.
        BitmapUtils.compressImageFile(activity.imagePath, ImagePathConfig.selectImageScalePath, 100);
        FileUtil.copyFileToPath(new File(ImagePathConfig.selectImageScalePath), ImagePathConfig.cropCopyFilePath);
        // Load the saved image into the crop view after a short delay
        TaskExecutor2.executeDelayed(new LoadSourceImageRunnable(this), 200L);
    }
}
