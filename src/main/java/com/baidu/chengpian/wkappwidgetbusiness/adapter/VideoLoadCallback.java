/*
 * Handles the result of the history store request that AppWidgetGuideAdapter starts for one URL
 * and one holder. On success it first confirms the holder still carries that URL, then looks up
 * the local path from the same store. It reads the video's width and height with
 * MediaMetadataRetriever and sets the view's ConstraintLayout dimension ratio from them. Finally
 * it gives the file to the AlphaVideo, loops it and starts playback. An empty path leaves the view
 * unchanged.
 */
package com.baidu.chengpian.wkappwidgetbusiness.adapter;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.BaseCallback2;

import app.account.ServiceRegistry;

import java.io.File;

public class VideoLoadCallback extends BaseCallback2 {
    public final AppWidgetGuideAdapter adapter;
    public final String url;
    public final AppWidgetGuideAdapter.VideoViewHolder holder;

    public VideoLoadCallback(AppWidgetGuideAdapter adapter, String url, AppWidgetGuideAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.url = url;
        this.holder = holder;
    }

    @Override
    public void onSuccess(String result) {
        // The holder was rebound to another item while this file loaded.
        if (!url.equals(holder.video.getTag())) {
            return;
        }
        String localPath = ServiceRegistry.getInstance().getHistoryStore().queryValue(adapter.context, url);
        if (!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                // The width is halved before it forms the ratio: a 720 by 640 video gives
                // "360:640".
                int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) / 2;
                int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.video.getLayoutParams();
                layoutParams.dimensionRatio = width + ":" + height;
                // Needed so the new ratio takes effect on the next layout pass.
                holder.video.requestLayout();
            } finally {
                try {
                    // Runs in finally so the retriever is released even when reading or parsing
                    // the metadata throws.
                    retriever.release();
                } catch (Exception e) {
                    // ignore
                }
            }
            holder.video.setSourceFile(file);
            holder.video.setLooping(true); // 可选：是否循环播放
            holder.video.play();
        }
    }
}
