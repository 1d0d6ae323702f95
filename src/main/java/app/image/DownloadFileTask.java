/*
 * Downloads the file at a URL through Glide's download-only path on the calling thread, skipping
 * the memory cache and allowing 30 seconds. It passes the resulting File to an optional callback,
 * or reports an error; every outcome uses status 0.
 */
package app.image;

import java.io.File;

public class DownloadFileTask implements Runnable {
    public final String url;
    public final stats2.ResultCallback callback;

    public DownloadFileTask(String url, stats2.ResultCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // get() blocks until the download ends, so run() belongs on a background thread; the
            // timeout is in milliseconds.
            File file = com.bumptech.glide.Glide.with(stats2.ProtocolManager.getInstance().getHostProvider().getContext())
                    .downloadOnly()
                    .load(url)
                    .timeout(30000)
                    .skipMemoryCache(true)
                    .submit()
                    .get();

            if (file != null) {
                if (callback != null) {
                    callback.onSuccess(0, file);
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
