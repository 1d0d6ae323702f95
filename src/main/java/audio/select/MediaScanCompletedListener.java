/*
 * Receives media scanner completion and forwards the scanned path and its content URI to
 * MediaSaver.onScanned.
 */
package audio.select;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        MediaSaver.onScanned(path, uri);
    }
}
