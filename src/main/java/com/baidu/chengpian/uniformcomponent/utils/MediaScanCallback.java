package com.baidu.chengpian.uniformcomponent.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Receives the end of a media scan started for a saved file and logs where it was indexed.
 */
public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        LogUtils2.d("FileUtil", "media scan completed: " + path + " -> " + uri);
    }
}
