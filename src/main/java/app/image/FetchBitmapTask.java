/*
 * Decodes the image at a URL into a full-size Bitmap on the calling thread, using the host
 * provider's context. It passes the bitmap to an optional callback with status 0. If decoding
 * yields nothing or throws, it reports an error with status 0 and a null value.
 */
package app.image;

import android.graphics.Bitmap;

public class FetchBitmapTask implements Runnable {
    public final String url;
    public final stats2.ResultCallback callback;
    public final ImageLoader2 imageLoader;

    public FetchBitmapTask(ImageLoader2 imageLoader, String url, stats2.ResultCallback callback) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Integer.MIN_VALUE for both sides is Glide's original-size marker, so the bitmap is
            // not scaled down; get() blocks until the load ends.
            Bitmap bitmap = com.bumptech.glide.Glide.with(stats2.ProtocolManager.getInstance().getHostProvider().getContext())
                    .asBitmap()
                    .load(url)
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            if (bitmap != null) {
                if (callback != null) {
                    callback.onSuccess(0, bitmap);
                }
            } else {
                if (callback != null) {
                    callback.onError(0, null);
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError(0, null);
            }
        }
    }
}
