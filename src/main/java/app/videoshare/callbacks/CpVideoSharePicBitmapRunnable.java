/*
 * Passes a Bitmap to CpVideoSharePicActivity.showQrCode when run, so a bitmap produced elsewhere
 * is shown only once a scheduler executes this Runnable.
 */
package app.videoshare.callbacks;

import android.graphics.Bitmap;

import com.baidu.chengpian.h5module.videoshare.view.CpVideoSharePicActivity;

public final class CpVideoSharePicBitmapRunnable implements Runnable {
    public final CpVideoSharePicActivity activity;
    public final Bitmap bitmap;

    /**
     * 构造任务，记录 Activity 与位图。
     */
    public CpVideoSharePicBitmapRunnable(CpVideoSharePicActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.showQrCode(bitmap);
    }
}
