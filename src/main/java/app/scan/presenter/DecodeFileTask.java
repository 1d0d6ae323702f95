/*
 * Loads the picture at filePath off the calling thread, fits it to the presenter's screen width
 * and stored height, then hands one bitmap to the view through PostSurfaceRunnable. A compressed
 * bitmap goes to ScanPresenter.recognizeImage for OCR. Any run that does not reach the recognize
 * call ends by posting FailRunnable.
 */
package app.scan.presenter;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import app.thread.ThreadHelper;
import imageutil.BitmapUtils;

import java.io.File;

/**
 * 后台解码图片文件并发起识别
 */
public class DecodeFileTask implements Runnable {
    public final ScanPresenter presenter;
    public final String filePath;
    public final int sizeType;

    public DecodeFileTask(ScanPresenter presenter, String path, int sizeType) {
        this.presenter = presenter;
        this.filePath = path;
        this.sizeType = sizeType;
    }

    /**
     * Runs on a worker thread. A missing file, a null decode or any throwable reports failure to
     * the view, as an empty path does.
     */
    @Override
    public void run() {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                Bitmap originalBitmap;
                // sizeType 1 caps the loaded size at 1524 and any other value at 1024; limite is
                // only passed to loadBitmapLimited, not to the byte decode.
                int limite = (sizeType == 1) ? 1524
                        : 1024;
                if (FileUtil.shouldDecodeFromBytes(filePath)) {
                    byte[] bytes = FileUtil.readFileBytes(filePath);

                    Bitmap bm = FileUtil.decodeBitmap(bytes);
                    originalBitmap = bm;
                } else {
                    originalBitmap = BitmapUtils.loadBitmapLimited(filePath, limite);
                }

                if (originalBitmap != null) {
                    int screenWidth = presenter.getScreenWidth();
                    Bitmap bitmap = BitmapUtils.scaleBitmapFit(originalBitmap, screenWidth,
                            presenter.getStatusBarHeight());

                    // The view gets surfaceBitmap and its width and height, read here before
                    // posting, while bitmap goes on to compression.
                    Bitmap surfaceBitmap = BitmapUtils.copyBitmap(bitmap);
                    int w = surfaceBitmap.getWidth();
                    int h = surfaceBitmap.getHeight();
                    ThreadHelper.postToMainThread(new PostSurfaceRunnable(this, surfaceBitmap, w, h));

                    double value = 300;
                    int compareWidth = 680;

                    Bitmap probablyBitmap = BitmapUtils.compressBitmap(bitmap, compareWidth, value);
                    // Type 2 and the compressed bitmap's own size go to recognizeImage, which runs
                    // on this worker thread; the return skips the failure post below.
                    presenter.recognizeImage(2,
                            probablyBitmap, probablyBitmap.getWidth(), probablyBitmap.getHeight());
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ThreadHelper.postToMainThread(new FailRunnable(presenter));
    }
}
