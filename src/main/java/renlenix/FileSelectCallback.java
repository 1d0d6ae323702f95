/*
 * Turns the download client's outcome into a ResultCallback result. Every path first clears the
 * owner's downloading flag. A usable local file path is then forwarded as onSuccess(0, path), and
 * anything else as onError(-1, message).
 */
package renlenix;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import app.download.BaseCallback2;
import stats2.ProtocolManager;
import stats2.ResultCallback;

public class FileSelectCallback extends BaseCallback2 {
    private final PptShareManager owner;
    private final String fileName;
    private final ResultCallback callback;

    public FileSelectCallback(PptShareManager owner, String fileName, ResultCallback callback) {
        this.owner = owner;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Uri uri) {
        // Cleared before forwarding, so a later cancel from the loading dialog no longer targets
        // the finished download tag.
        PptShareManager.setDownloading(owner, false);
        if (uri != null) {
            // A content Uri is copied into a temp file named after fileName. An empty returned
            // path means the copy failed and is reported as an error.
            String savedPath = FileUtil.copyUriToTempFile(ProtocolManager.getInstance().getHostProvider().getContext(), uri, fileName);
            if (!TextUtils.isEmpty(savedPath)) {
                callback.onSuccess(0, savedPath);
            } else {
                callback.onError(-1, "");
            }
        } else {
            callback.onError(-1, "");
        }
    }

    @Override
    public void onSuccess(String path) {
        PptShareManager.setDownloading(owner, false);
        if (!TextUtils.isEmpty(path)) {
            callback.onSuccess(0, path);
        } else {
            callback.onError(-1, "");
        }
    }

    @Override
    public void onFailure(int status, String message) {
        PptShareManager.setDownloading(owner, false);
        // The client's status code is dropped, so every failure reaches the callback as -1.
        callback.onError(-1, message);
    }


}
