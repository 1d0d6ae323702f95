/*
 * A Runnable that, when run, hands its weak activity reference and item list to
 * PictureUploadCallback.uploadPictures, so the task itself holds the activity only weakly.
 */
package com.baidu.chengpian.h5module.hades.view;

import java.lang.ref.WeakReference;
import java.util.List;

public final class HadesActivityListTask implements Runnable {
    public final WeakReference activityRef;
    public final List items;

    public HadesActivityListTask(WeakReference activityRef, List items) {
        super();
        this.activityRef = activityRef;
        this.items = items;
    }

    @Override
    public final void run() {
        PictureUploadCallback.uploadPictures(activityRef, items);
    }
}
