package com.baidu.chengpian.h5module.hades.view.activity;

import android.graphics.Bitmap;

import stats2.ResultCallback;

/**
 * Runnable that saves the captured bitmap into the preview directory and reports to the given
 * callback.
 */
public final class ImagePreviewBitmapTask implements Runnable {

    private final Bitmap bitmap;
    private final ResultCallback callback;

    public ImagePreviewBitmapTask(Bitmap bitmap2, ResultCallback resultCallback) {
        bitmap = bitmap2;
        callback = resultCallback;
    }

    @Override
    public final void run() {
        ImagePreviewActivity.saveBitmapToPreviewDir(bitmap, callback);
    }
}
