/*
 * Background step after an album pick. It corrects the image's orientation, except on one device
 * brand, and then posts OpenPageRunnable to the main thread so that the AI page opens with the
 * same path.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import component.toolkit.utils.DeviceUtils;

import app.image3.ImageUtils2;

import app.util5.TaskExecutor2;

class CopyGalleryPicTask implements Runnable {
    final MellaZoSelectActivity owner;
    final String path;

    CopyGalleryPicTask(MellaZoSelectActivity activity, String imagePath) {
        owner = activity;
        path = imagePath;
    }

    @Override
    public void run() {
        if (!"vivo".equals(DeviceUtils.getDeviceBrand())) {
            ImageUtils2.correctImageOrientation(path);
        }
        TaskExecutor2.postToMain(new OpenPageRunnable(this));
    }
}
