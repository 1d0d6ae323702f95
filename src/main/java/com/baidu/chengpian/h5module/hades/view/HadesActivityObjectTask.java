/*
 * A Runnable that, when run, passes its weak activity reference and a target object to
 * ImageUploadCallback.startPictureUpload, so the task holds the activity only weakly.
 */
package com.baidu.chengpian.h5module.hades.view;

import java.lang.ref.WeakReference;

public final class HadesActivityObjectTask implements Runnable {
    public final WeakReference activityRef;
    public final Object target;

    public HadesActivityObjectTask(WeakReference activityRef, Object target) {
        super();
        this.activityRef = activityRef;
        this.target = target;
    }

    @Override
    public final void run() {
        ImageUploadCallback.startPictureUpload(activityRef, target);
    }
}
