/*
 * Runnable that hands a finished QR-code bitmap to setQrCodeImage; generateQrCode builds the
 * bitmap first and posts this task, so only the view update is deferred.
 */
package com.baidu.chengpian.h5module.vedio.share;

import android.graphics.Bitmap;

public final class ShareBitmapTask implements Runnable {
    public final StoryMediaSharePicActivity activity;
    public final Bitmap bitmap;

    public ShareBitmapTask(StoryMediaSharePicActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        activity.setQrCodeImage(bitmap);
    }
}
