/*
 * Background job for a picture file. It decodes the file with a size limit, scales it to fit the
 * screen width and the activity height, and posts a preview to the main thread. It then compresses
 * the scaled bitmap and hands it to recognizeImage with source type 2.
 */
package app.ar.scan;

import android.graphics.Bitmap;

import app.thread.ThreadHelper;

import imageutil.BitmapUtils;

import java.io.File;

public class FileRecognizeTask implements Runnable {
    public final ArRecognizer arRecognizer;
    public final String path;
    public final int height;

    public FileRecognizeTask(ArRecognizer arRecognizer, String path, int height) {
        this.arRecognizer = arRecognizer;
        this.path = path;
        this.height = height;
    }

    @Override
    public void run() {
        // Any Throwable from decoding, scaling or compressing is caught and falls through to the
        // failure post below.
        try {
            File file = new File(path);
            if (file.exists()) {
                int maxSize = 1024;
                // maxSize is the limit passed to loadBitmapLimited.
                Bitmap originBitmap = BitmapUtils.loadBitmapLimited(path, maxSize);
                if (originBitmap != null) {
                    Bitmap compressBitmap = BitmapUtils.scaleBitmapFit(originBitmap, arRecognizer.targetSize, height);
                    // The preview uses the result of copyBitmap, while recognition starts from
                    // compressBitmap, so the two paths work on separate references.
                    Bitmap previewBitmap = BitmapUtils.copyBitmap(compressBitmap);
                    final int previewWidth = previewBitmap.getWidth();
                    final int previewHeight = previewBitmap.getHeight();
                    //主线程初始化预览
                    ThreadHelper.postToMainThread(new PreviewTask(this, previewBitmap, previewWidth, previewHeight));
                    //识别
                    Bitmap recognizeBitmap = BitmapUtils.compressBitmap(compressBitmap, 680, 300.0);
                    int recWidth = recognizeBitmap.getWidth();
                    int recHeight = recognizeBitmap.getHeight();
                    // recognizeImage runs on this background thread, so its network check and
                    // upload start here; the sizes it receives are those of recognizeBitmap.
                    arRecognizer.recognizeImage(2, recognizeBitmap, recWidth, recHeight);
                    // Returning here skips the failure post.
                    return;
                }
            }
        } catch (Throwable t) {

        }
        // A missing or undecodable file ends the animation and reports failure.
        ThreadHelper.postToMainThread(new RecognitionFailTask(arRecognizer));
    }
}
