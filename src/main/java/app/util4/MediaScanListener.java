package app.util4;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scanner listener when a media file finishes scanning.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Each completed scan passes the scanned path and its Uri to VideoDownloader.
        VideoDownloader.handleUri(path, uri);
    }
}
