/*
 * Runnable that, when run, hands its captured bitmap and activity to
 * ARHadesH5Activity.cropScreenshotOf; both are fixed at construction, so one instance serves one
 * bitmap.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.graphics.Bitmap;

public final class ARHadesH5BitmapTask implements Runnable {

    private final Bitmap bitmap;
    private final ARHadesH5Activity activity;

    public ARHadesH5BitmapTask(ARHadesH5Activity arHadesH5Activity, Bitmap bitmap2) {
        activity = arHadesH5Activity;
        bitmap = bitmap2;
    }

    @Override
    public final void run() {
        ARHadesH5Activity.cropScreenshotOf(activity, bitmap);
    }
}
