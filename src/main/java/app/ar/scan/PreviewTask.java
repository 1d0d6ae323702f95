/*
 * Main-thread step of FileRecognizeTask. It gives the listener's initSurfaceParams the preview
 * bitmap and that bitmap's own width and height. It is posted before recognition starts and does
 * nothing when no listener is set.
 */
package app.ar.scan;

import android.graphics.Bitmap;

public class PreviewTask implements Runnable {
    public final FileRecognizeTask fileTask;
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public PreviewTask(FileRecognizeTask fileTask, Bitmap bitmap, int width, int height) {
        this.fileTask = fileTask;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        if (fileTask.arRecognizer.callback != null) {
            fileTask.arRecognizer.callback.initSurfaceParams(bitmap, width, height);
        }
    }
}
