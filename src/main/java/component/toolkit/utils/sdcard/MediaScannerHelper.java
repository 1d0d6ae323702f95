package component.toolkit.utils.sdcard;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Asks the media scanner to index one file; the connection is opened on construction and closed once
 * the scan is done.
 */
public class MediaScannerHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    public final MediaScannerConnection connection;
    public final MediaScannerModel model;

    public MediaScannerHelper(Context context, MediaScannerModel model) {
        this.model = model;
        this.connection = new MediaScannerConnection(context.getApplicationContext(), this);
        this.connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(model.mFilePath, model.mMimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }

    /** The file to scan and its MIME type. */
    public static class MediaScannerModel {
        public String mFilePath;
        public String mMimeType;
    }
}
