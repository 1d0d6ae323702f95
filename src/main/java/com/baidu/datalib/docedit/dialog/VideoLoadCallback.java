/*
 * Download callback for the guide video of CreatePptGuidePopup. On success it looks up the locally
 * cached file for the same URL, plays it in a loop in the owner's video view, and starts the
 * owner's auto-dismiss timer.
 */
package com.baidu.datalib.docedit.dialog;

import android.text.TextUtils;

import app.account.ServiceRegistry;
import app.download.BaseCallback2;

import java.io.File;

public class VideoLoadCallback extends BaseCallback2 {

    private final CreatePptGuidePopup owner;

    private final String url;

    public VideoLoadCallback(CreatePptGuidePopup owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onSuccess(String value) {
        final String cachedFile = ServiceRegistry.getInstance().getHistoryStore()
                                                 .getDownloadedFilePath(owner.videoView.getContext(), url);
        // An empty cached path skips playback and the timer, so the popup stays up until it is
        // dismissed another way.
        if (!TextUtils.isEmpty(cachedFile)) {
            File video = new File(cachedFile);
            owner.videoView.setSourceFile(video);
            owner.videoView.setLooping(true);
            owner.videoView.play();

            // Starting the timer only after playback begins means the 10-second window counts from
            // when the video is visible.
            owner.restartAutoDismissTimer();
        }
    }
}
