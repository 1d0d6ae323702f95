/*
 * Handles a camera capture: it fixes the orientation of the image at
 * ImportFilePaths.selectImagePath and copies it to the gallery. It then hands the gallery path to
 * OpenCropTask through executeOnMain, or closes the screen when no gallery path comes back.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.text.TextUtils;

import app.aiimport.ImportFilePaths;
import app.image3.ImageUtils2;

import app.util5.TaskExecutor2;

public class CameraResultTask implements Runnable{


    PicImportActivity owner;

    public CameraResultTask(PicImportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The capture's location comes from the shared static path, not from the camera result
        // intent.
        String filePath = ImportFilePaths.selectImagePath;
        ImageUtils2.correctImageOrientation(filePath);
        String localPathInDownload = PicImportActivity.saveImageFromTask(owner,filePath);
        // An empty result means the source file was missing or the gallery save threw.
        if (TextUtils.isEmpty(localPathInDownload)) {
            owner.finish();
            return;
        }
        TaskExecutor2.executeOnMain(new OpenCropTask(this,localPathInDownload));
    }
}
