/*
 * Uploads one file by URI to the given host under the given name through the shared upload
 * manager, on whichever thread runs it. It then reports 0 to the UploadCallback when the manager
 * returns true, and -1 otherwise.
 */
package cynodex;

import android.net.Uri;

import com.baidu.chengpian.sso.multiupload.UploadManager;

public class UploadTask implements Runnable {
    private final CynoDexHelper helper;
    private final String from;
    private final String host;
    private final String fileName;
    private final Uri uri;
    private final CynoDexHelper.UploadCallback callback;

    public UploadTask(CynoDexHelper helper, final String host, final String fileName, Uri uri, final String from, CynoDexHelper.UploadCallback callback) {
        this.helper = helper;
        this.from = from;
        this.host = host;
        this.fileName = fileName;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean success = UploadManager.getInstance().addFileWithFrom(host, fileName, uri, 1000, 2, from);
        callback.onResult(success ? 0 : -1);
    }
}
