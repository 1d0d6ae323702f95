/*
 * Hands the bitmap DecodeFileTask prepared, with the width and height it measured, to the view's
 * initSurfaceParams. The view is reached through the task's presenter and skipped when null.
 */
package app.scan.presenter;

import android.graphics.Bitmap;

/**
 * 初始化surface参数 Runnable
 */
public class PostSurfaceRunnable implements Runnable {
    public final DecodeFileTask decodeTask;
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public PostSurfaceRunnable(DecodeFileTask task, Bitmap bitmap, int width, int height) {
        this.decodeTask = task;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        if (decodeTask.presenter.view != null) {
            decodeTask.presenter.view.initSurfaceParams(bitmap, width, height);
        }
    }
}
