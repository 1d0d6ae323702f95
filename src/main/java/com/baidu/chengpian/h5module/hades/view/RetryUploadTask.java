package com.baidu.chengpian.h5module.hades.view;

import java.lang.ref.WeakReference;

/**
 * Posted when the upload manager refuses the captured photo on an activity page: hides the
 * loading cover and tells the user the photo was filtered out.
 */
public final class RetryUploadTask implements Runnable {
    public final WeakReference activityRef;

    public RetryUploadTask(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void run() {
        ImageUploadCallback.notifyUnsuitable(activityRef);
    }
}
