/*
 * Runnable that, when run, passes its captured bitmap and activity to
 * ARHadesH5Activity.saveScreenshotOf; the bitmap stays referenced until the task itself is
 * released.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.graphics.Bitmap;

public final class ARHadesH5PreviewBitmapTask implements Runnable {

    private final Bitmap bitmap;

    private final ARHadesH5Activity activity;

    public ARHadesH5PreviewBitmapTask(ARHadesH5Activity arHadesH5Activity, Bitmap bitmap2) {
        activity = arHadesH5Activity;
        bitmap = bitmap2;
    }

    @Override
    public final void run() {
        ARHadesH5Activity.saveScreenshotOf(activity, bitmap);
    }
}
