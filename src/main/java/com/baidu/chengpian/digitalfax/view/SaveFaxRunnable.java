/*
 * Renders and saves the shared image. It draws the decoded bitmap through the processor's current
 * colour filter into a new ARGB_8888 bitmap and cuts out cropRect. It writes the result to the
 * output path, then posts either a success or a failure runnable to the main handler.
 */
package com.baidu.chengpian.digitalfax.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.baidu.chengpian.uniformcomponent.utils.ImageUtils;

/**
 * 保存传真
 */
class SaveFaxRunnable implements Runnable {

    final ActionClickListener actionClickListener;
    final RectF cropRect;

    SaveFaxRunnable(final ActionClickListener listener, final RectF rect) {
        actionClickListener = listener;
        cropRect = rect;
    }

    @Override
    public void run() {
        // If any of these checks fails, the method returns without posting anything, so the
        // loading overlay from ActionClickListener stays up.
        if (DigitalFaxProcessActivity.getBitmap(actionClickListener.activity) == null) {
            return;
        }
        if (DigitalFaxProcessActivity.getMainHandler(actionClickListener.activity) == null) {
            return;
        }
        if (DigitalFaxProcessActivity.getImageProcessor(actionClickListener.activity) == null) {
            return;
        }
        try {
            // Drawing through the same ColorFilter puts the on-screen hue, saturation, lum,
            // contrast or filter adjustments into the pixels that get saved.
            Bitmap adjustBitmap = Bitmap.createBitmap(DigitalFaxProcessActivity.getBitmap(actionClickListener.activity).getWidth(),
                    DigitalFaxProcessActivity.getBitmap(actionClickListener.activity).getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(adjustBitmap);
            final Paint paint = new Paint();
            paint.setColorFilter(DigitalFaxProcessActivity.getImageProcessor(actionClickListener.activity).getColorFilter());
            canvas.drawBitmap(DigitalFaxProcessActivity.getBitmap(actionClickListener.activity), 0, 0, paint);
            // The crop edges are truncated to whole pixels. Bitmap.createBitmap throws if the
            // rectangle goes past the bitmap's bounds, which lands in the catch below.
            final Bitmap saveBitmap = Bitmap.createBitmap(adjustBitmap, (int) cropRect.left,
                    (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
            ImageUtils.saveBitmap(saveBitmap, DigitalFaxProcessActivity.getOutputPath(actionClickListener.activity), 2048, false);
            DigitalFaxProcessActivity.getMainHandler(actionClickListener.activity).post(new ShareSuccessRunnable(SaveFaxRunnable.this));
        } catch (Throwable e) {
            e.printStackTrace();
            DigitalFaxProcessActivity.getMainHandler(actionClickListener.activity).post(new ShareFailureRunnable(SaveFaxRunnable.this));
        }
    }
}
