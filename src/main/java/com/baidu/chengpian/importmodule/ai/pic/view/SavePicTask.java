/*
 * Background step after a camera shot. It corrects the orientation of the image at
 * ImportFilePaths.selectImagePath and copies it to the gallery through saveToAlbum. On success it
 * posts StartCropRunnable with the gallery path; an empty result closes the page instead.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import android.text.TextUtils;

import app.image3.ImageUtils2;

import app.aiimport.ImportFilePaths;

import app.util5.TaskExecutor2;

class SavePicTask implements Runnable {
    final MellaZoSelectActivity owner;

    SavePicTask(MellaZoSelectActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        String imagePath = ImportFilePaths.selectImagePath;
        ImageUtils2.correctImageOrientation(imagePath);
        final String saveToAlbum = owner.saveToAlbum(imagePath);
        if (TextUtils.isEmpty(saveToAlbum)) {
            owner.finish();
            return;
        }
        TaskExecutor2.postToMain(new StartCropRunnable(this, saveToAlbum));
    }
}
