package app.share4;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.baidu.chengpian.shareservicecomponent.h5.share.ShareVideoManager;

/**
 * Forwards each completed media scan's path and URI to ShareVideoManager.onSaved.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ShareVideoManager.onSaved(path, uri);
    }
}
