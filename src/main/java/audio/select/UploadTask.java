/*
 * Uploads a batch of local files listed in JSON from a WebView and reports the per-file results
 * back to the page. startUpload registers this object on the UploadManager singleton under a fresh
 * task id, queues each file and counts how many status callbacks to wait for.
 * uploadFileStatusChanged decrements that count; when it reaches zero, it calls the page's
 * "notifyUploadResult" with one entry per returned entity and one per file that never queued.
 * release unregisters and cancels the current task; it runs before a new batch starts and whenever
 * the WebView is gone.
 */
package audio.select;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UploadTask implements UploadManager.UploadFileStatusChangedListener {
    /**
     * Built in startUpload from the class's simple name plus the current milliseconds, e.g.
     * "UploadTask42"; it keys both the listener and the queued uploads.
     */
    public String mTaskId;
    // Uploads still expected to report back; results are sent once this reaches zero.
    public int mPendingCount;
    /**
     * Held weakly so pending uploads do not keep the page alive; a cleared reference makes the
     * next callback release the task.
     */
    public WeakReference<WebView> mWebView;
    /**
     * Ids of files that were never queued, created on the first such failure and reported with
     * status 2.
     */
    public List<String> mFailedIds;
    public UploadTask() {
    }

    /**
     * Does nothing before the first batch, while mTaskId is still null.
     */
    public void release() {
        if (mTaskId != null) {
            UploadManager.getInstance().removeListener(mTaskId, this);
            UploadManager.getInstance().cancelUploads(mTaskId);
        }
    }

    public void startUpload(JSONObject data, WebView webView) {
        if (data != null && webView != null) {
            mWebView = new WeakReference<WebView>(webView);
            JSONArray filesJson = data.getJSONArray("files");
            if (filesJson != null && !filesJson.isEmpty()) {
                // Releases the previous batch before mTaskId is replaced, so its listener is not
                // left registered under an id this object no longer holds.
                release();
                mFailedIds = null;
                // Starts at the number of entries and drops by one for each file that fails to
                // queue, leaving the number of callbacks to wait for.
                mPendingCount = filesJson.size();
                mTaskId = getClass().getSimpleName() + System.currentTimeMillis();
                UploadManager.getInstance().addListener(mTaskId, this);
                for (int i = 0; i < filesJson.size(); i++) {
                    JSONObject json = filesJson.getJSONObject(i);
                    String key = json.getString("id");
                    String path = json.getString("localPath");
                    int uploadType = json.getIntValue("uploadType");
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.parse(path);
                        if (!UploadManager.getInstance().addFileWithType(key, mTaskId, uri, Integer.MAX_VALUE, 2, "uploadFile", uploadType)) {
                            mPendingCount--;
                            if (mFailedIds == null) {
                                mFailedIds = new ArrayList<>();
                            }
                            mFailedIds.add(key);
                        }
                    } else {
                        // An empty localPath is handled like a file the manager refused.
                        mPendingCount--;
                        if (mFailedIds == null) {
                            mFailedIds = new ArrayList<>();
                        }
                        mFailedIds.add(key);
                    }
                }
                // When no file was queued, the count is set to 1 so the callback triggered by
                // notifyListeners brings it to zero and sends a result of failed ids only; for
                // example, three empty paths give 3, then 0, then 1.
                if (mPendingCount == 0) {
                    mPendingCount = 1;
                    UploadManager.getInstance().notifyListeners(mTaskId);
                }
            }
        }
    }

    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> entities) {
        // Each callback counts as one finished upload; only the one that brings the count to zero
        // reports, using the entity list it receives.
        mPendingCount--;
        if (mWebView != null) {
            WebView webView = mWebView.get();
            if (webView != null) {
                if (mPendingCount == 0) {
                    JSONObject callbackData = new JSONObject();
                    JSONArray filesJson = new JSONArray();
                    callbackData.put("result", filesJson);
                    if (entities != null) {
                        for (UploadFileEntity entity : entities) {
                            JSONObject json = new JSONObject();
                            json.put("id", entity.mId);
                            // A document status of "2" maps to 1 and anything else to 2, the same
                            // code used for failed ids.
                            json.put("status", "2".equals(entity.mDocStatus) ? 1 : 2);
                            json.put("bosKey", entity.mBosKey);
                            json.put("bucket", entity.mFileTokenBucket);
                            filesJson.add(json);
                        }
                    }
                    if (mFailedIds != null) {
                        for (String key : mFailedIds) {
                            JSONObject json = new JSONObject();
                            json.put("id", key);
                            json.put("status", 2);
                            filesJson.add(json);
                        }
                    }
                    WebViewUtils.callFeMethod(mWebView.get(), "notifyUploadResult", callbackData, null);
                }
            } else {
                // With the WebView gone no one can receive the results, so the remaining uploads
                // are cancelled.
                release();
            }
        } else {
            release();
        }
    }
}
