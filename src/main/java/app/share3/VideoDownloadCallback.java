/*
 * Adapts ShareVideoManager's download listener to a ResultCallback. A downloaded path becomes
 * onSuccess with code 0, and an error becomes onError with code -1.
 */
package app.share3;

import android.text.TextUtils;

import com.baidu.chengpian.shareservicecomponent.h5.share.ShareVideoManager;

import stats2.ResultCallback;

public class VideoDownloadCallback implements ShareVideoManager.OnDownloadVideoListener {

    private final BaseShareHandler owner;
    private final ResultCallback callback;

    public VideoDownloadCallback(BaseShareHandler owner,ResultCallback callback ) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String videoPath) {
        // An empty or null path neither succeeds nor fails, so the callback receives no call at
        // all.
        if (!TextUtils.isEmpty(videoPath)) {
            if (callback != null) {
                callback.onSuccess(0, videoPath);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        if (callback != null) {
            callback.onError(-1, error);
        }
    }
}
