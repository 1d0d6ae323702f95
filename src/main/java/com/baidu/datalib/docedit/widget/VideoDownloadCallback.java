/*
 * Download callback that, on success, starts the guide view's video from the local copy and hides
 * its placeholder image.
 */
package com.baidu.datalib.docedit.widget;

import android.text.TextUtils;
import android.view.View;

import app.download.BaseCallback2;

import app.account.ServiceRegistry;

import java.io.File;

public class VideoDownloadCallback extends BaseCallback2 {

    private final DocEditGestureNewDocGuideView guideView;

    private final String videoUrl ;

    public VideoDownloadCallback(DocEditGestureNewDocGuideView guideView, String videoUrl) {
        this.guideView = guideView;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onSuccess(String path) {
        // The path argument is not used; the local file is looked up again by URL. If that lookup
        // is empty or the video view is missing, nothing happens and the image stays shown.
        String videoPath = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(guideView.getContext(), videoUrl);
        if (!TextUtils.isEmpty(videoPath) && guideView.video!=null){
            // play the local copy in a loop and hide the placeholder image
            File newPath = new File(videoPath);
            guideView.video.setSourceFile(newPath);
            guideView.video.setLooping(true);
            guideView.video.play();
            guideView.imageView.setVisibility(View.GONE);
        }
    }
}
