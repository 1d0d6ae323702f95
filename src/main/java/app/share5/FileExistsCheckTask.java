/*
 * Checks on a background thread whether a file-scheme video URI points at an existing file, and
 * reports through the callback. It calls onSuccess with the original URI string when the file
 * exists, and onFail when it is missing or when building or checking the File throws.
 */
package app.share5;

import android.net.Uri;

import java.io.File;

class FileExistsCheckTask implements Runnable {

    private final XhsShareHandler handler;
    private final Uri uri;
    private final XhsShareHandler.ResultCallback callback;
    private final String key;

    public FileExistsCheckTask(XhsShareHandler xhsShareHandler,
                               Uri videoUri,
                               XhsShareHandler.ResultCallback callback,
                               String from) {
        this.handler = xhsShareHandler;
        this.uri = videoUri;
        this.callback = callback;
        this.key = from;
    }

    @Override
    public void run() {
        try {
            File file = new File(uri.getPath());
            if (file.exists()) {
                // Passes the stored string rather than uri, so ShareNoteTask receives exactly what
                // resolveMediaUri was given.
                callback.onSuccess(key);
            } else {
                callback.onFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail();
        }
    }
}
