/*
 * Glide listener that writes a loaded bitmap to a file and reports the outcome through a
 * ResultCallback. If the load fails, it reports code -1. When the bitmap is ready, it creates the
 * directory if it is absent, picks a compression format from the end of the file name, and writes
 * at quality 100. It then reports code 0 with the file's absolute path, or code -2 if an I/O error
 * occurs. Both callbacks return false, so Glide still passes the result on to its target as usual.
 */
package app.event;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stats2.ResultCallback;

final class ImageSaveListener implements RequestListener<Bitmap> {

    private final WenkuHostImpl host;
    private final ResultCallback callback;
    private final String dir;
    private final String fileName;

    ImageSaveListener(WenkuHostImpl host, ResultCallback callback, String dir, String fileName) {
        this.host = host;
        this.callback = callback;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        callback.onError(-1, "下载失败");
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        OutputStream os = null;
        FileOutputStream fos = null;
        try {
            File localPath = new File(dir);
            if (!localPath.exists()) {
                localPath.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            os = new BufferedOutputStream(fos);
            // JPEG is the fallback. A name ending in "png" picks PNG and one ending in "webp"
            // picks WEBP. The check is case-sensitive and needs no dot, so "a.PNG" stays JPEG
            // while "xpng" becomes PNG.
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            if (fileName.endsWith("png")) {
                format = Bitmap.CompressFormat.PNG;
            } else if (fileName.endsWith("webp")) {
                format = Bitmap.CompressFormat.WEBP;
            }
            // Quality 100 is the highest setting; the PNG encoder ignores it because PNG is
            // lossless.
            resource.compress(format, 100, os);
            // Flushing pushes the buffered bytes to the file before the success callback hands the
            // path to the caller.
            os.flush();
            callback.onSuccess(0, file.getAbsolutePath());
            return false;
        } catch (IOException ex) {
            callback.onError(-2, "保存失败");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                }
            }
        }
        // Reached only after the IOException branch; returning false here too leaves the failure
        // handling to Glide's target.
        return false;
    }
}
