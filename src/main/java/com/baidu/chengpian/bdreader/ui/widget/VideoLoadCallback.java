/*
 * Receives the result of the guide video download, then sizes the video, plays it and later
 * dismisses the popup on its own. onSuccess looks up the cached file for the stored URL, reads the
 * video's dimensions, sets the video view's aspect ratio, starts one non-looping playback and
 * schedules dismissIfActive after twelve seconds. dismissIfActive closes the popup only while its
 * host Activity is still alive and the popup is showing.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

import http.HttpCallback;
import services.ServiceLocator;

/**
 * 引导视频下载完成后按视频尺寸设置比例并播放
 */
public class VideoLoadCallback extends HttpCallback {

    public final ReaderEditGuidePopupWindow popupWindow;

    public final String videoUrl;

    public VideoLoadCallback(ReaderEditGuidePopupWindow reference, String url) {
        popupWindow = reference;
        videoUrl = url;
    }

    public static void dismissWindow(VideoLoadCallback callback) {
        callback.dismissIfActive();
    }

    @Override
    public void onSuccess(String filePath) {
        // The path passed in is replaced by the downloader's cached path for videoUrl. An empty
        // result skips all sizing and playback.
        filePath = ServiceLocator.getInstance().getFileDownloader()
                .getCachedFilePath(ReaderEditGuidePopupWindow.getHostContext(popupWindow), videoUrl);
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int videoWidth = 0;
            int videoHeight = 0;
            try {
                retriever.setDataSource(file.getAbsolutePath());
                videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } finally {
                try {
                    retriever.release();
                } catch (java.io.IOException ignored) {
                    // Nothing is left to free once release has been attempted.
                }
            }
            // 按一半宽度计算显示比例
            videoWidth /= 2;
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) ReaderEditGuidePopupWindow.getVideoView(popupWindow).getLayoutParams();
            // For example, a 1080 by 1920 file gives a width of 540 after halving, so the ratio
            // string is "540:1920".
            params.dimensionRatio = videoWidth + ":" + videoHeight;
            ReaderEditGuidePopupWindow.getVideoView(popupWindow).requestLayout();

            ReaderEditGuidePopupWindow.getVideoView(popupWindow).setSourceFile(file);
            ReaderEditGuidePopupWindow.getVideoView(popupWindow).setLooping(false);
            ReaderEditGuidePopupWindow.getVideoView(popupWindow).play();

            int delay = 12 * 1000; // 引导显示12s
            // This is posted on the video view. If the close button already closed the popup,
            // dismissIfActive finds it not showing and does nothing.
            ReaderEditGuidePopupWindow.getVideoView(popupWindow).postDelayed(this::dismissIfActive, delay);
        }
    }

    private void dismissIfActive() {
        // A null host context leaves nothing to check. A context that is not an Activity raises a
        // cast exception that the catch swallows, so no dismissal happens.
        if (ReaderEditGuidePopupWindow.getHostContext(popupWindow) == null) {
            return;
        }
        try {
            Activity activity = (Activity) ReaderEditGuidePopupWindow.getHostContext(popupWindow);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
