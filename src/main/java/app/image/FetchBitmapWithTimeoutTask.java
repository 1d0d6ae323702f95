/*
 * Runs the same blocking bitmap fetch as FetchBitmapTask, but with a 30-second timeout and no
 * memory-cache lookup, so each run decodes from disk or network. Success and failure both reach
 * the optional callback with status 0.
 */
package app.image;

import android.graphics.Bitmap;

public class FetchBitmapWithTimeoutTask implements Runnable {
    public final String url;
    public final stats2.ResultCallback callback;

    public FetchBitmapWithTimeoutTask(String url, stats2.ResultCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Both sides set to Integer.MIN_VALUE request the original size; if the load takes
            // longer than 30000 ms, get() throws and the catch below reports an error.
            Bitmap bitmap = com.bumptech.glide.Glide.with(stats2.ProtocolManager.getInstance().getHostProvider().getContext())
                    .asBitmap()
                    .load(url)
                    .timeout(30000)
                    .skipMemoryCache(true)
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
