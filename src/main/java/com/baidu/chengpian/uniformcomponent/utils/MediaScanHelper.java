package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Asks the media scanner to index one file as soon as it is constructed, and disconnects once the
 * scan is done.
 */
public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    /** The file to index and its mime type. */
    public static class ScanRequest {
        public String path;
        public String mimeType;
    }

    private final MediaScannerConnection connection;
    private final ScanRequest request;

    public MediaScanHelper(Context context, ScanRequest request) {
        this.request = request;
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        if (request != null && request.path != null) {
            connection.scanFile(request.path, request.mimeType);
        } else {
            connection.disconnect();
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
