package renlenix;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import app.config3.StoragePaths;
import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * Downloads a document file into the original-documents folder and reports the local path:
 * {@code onSuccess(0, path)} on success, {@code onError(-1, message)} otherwise.
 */
public class DocDownloader {

    public void download(String url, String fileName, ResultCallback callback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            callback.onError(-1, "");
            return;
        }
        HttpClientManager2.getInstance().getAsync(url, StoragePaths.originalDir, fileName, false,
                new PathCallback(fileName, callback));
    }

    /** Turns the download client's answer into the caller's path result. */
    static class PathCallback extends BaseCallback2 {
        private final String fileName;
        private final ResultCallback callback;

        PathCallback(String fileName, ResultCallback callback) {
            this.fileName = fileName;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String path) {
            if (!TextUtils.isEmpty(path)) {
                callback.onSuccess(0, path);
            } else {
                callback.onError(-1, "");
            }
        }

        @Override
        public void onSuccess(Uri uri) {
            // From Android 10 on the file lands in shared storage; callers get a private copy.
            String path = uri == null ? null : FileUtil.copyUriToTempFile(
                    ProtocolManager.getInstance().getHostProvider().getContext(), uri, fileName);
            onSuccess(path);
        }

        @Override
        public void onFailure(int status, String message) {
            callback.onError(-1, message);
        }
    }
}
