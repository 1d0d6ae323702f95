package com.baidu.chengpian.h5module.hades.view;

import java.lang.ref.WeakReference;

/**
 * Posted when the upload manager refused every picked picture on an activity page: hides the
 * loading cover and tells the user the pictures were filtered out.
 */
public final class PictureToVideoTask implements Runnable {
    public final WeakReference activityRef;

    public PictureToVideoTask(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void run() {
        PictureUploadCallback.rejectUnfitPhotos(activityRef);
    }
}
