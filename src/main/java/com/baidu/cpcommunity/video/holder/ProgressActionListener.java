/*
 * Drives seek feedback on the holder's progress bar. Finger down shows the floating progress
 * layout, and dragging writes the target time into up to three time labels. Finger up hides the
 * layout. The player only seeks when the drag ends, so playback does not jump on every move in
 * between.
 */
package com.baidu.cpcommunity.video.holder;

import android.view.View;

import app.video.util.TimeFormatter;

import com.baidu.chengpian.base.video.view.VideoPlayerCpProgressView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 进度条操作监听器
 */
public class ProgressActionListener implements VideoPlayerCpProgressView.OnPointActionListener {
    private final CpCommunityVideoFeedViewHolder feedHolder;

    public ProgressActionListener(CpCommunityVideoFeedViewHolder feedHolder) {
        this.feedHolder = feedHolder;
    }

    @Override
    public void onSeeking(float percent) {
        LogUtils2.i("CpCommunityVideoFeedViewHolder", "onMove() called with: progress = [" + percent + "]");
        // Labels are updated only while the floating layout exists, and each label is null-checked
        // on its own.
        if (CpCommunityVideoFeedViewHolder.getFloatProgressLayout(feedHolder) != null) {
            CpCommunityVideoFeedViewHolder.getFloatProgressLayout(feedHolder).setVisibility(View.VISIBLE);
            // The duration is divided by 1000 before it is scaled, and integer division drops the
            // remainder. For example, a duration of 125400 with percent 0.5 gives 125 * 0.5 =
            // 62.5, which the cast cuts to 62 before formatting.
            long seekTime = (long) (CpCommunityVideoFeedViewHolder.getVideoPlayer(feedHolder).getDuration() / 1000L * percent);
            if (CpCommunityVideoFeedViewHolder.getFloatProgressText(feedHolder) != null) {
                CpCommunityVideoFeedViewHolder.getFloatProgressText(feedHolder).setText(TimeFormatter.formatDuration(seekTime));
            }
            if (CpCommunityVideoFeedViewHolder.getProgressText(feedHolder) != null) {
                CpCommunityVideoFeedViewHolder.getProgressText(feedHolder).setText(TimeFormatter.formatDuration(seekTime));
            }
            if (CpCommunityVideoFeedViewHolder.getHorizontalProgressText(feedHolder) != null) {
                CpCommunityVideoFeedViewHolder.getHorizontalProgressText(feedHolder).setText(TimeFormatter.formatDuration(seekTime));
            }
        }
    }

    @Override
    public void onSeekEnd(float percent) {
        LogUtils2.i("CpCommunityVideoFeedViewHolder", "onSeek() called with: progress = [" + percent + "]");
        // The player receives the final percent unchanged, and this is the only place the seek is
        // applied.
        if (CpCommunityVideoFeedViewHolder.getVideoPlayer(feedHolder) != null) {
            CpCommunityVideoFeedViewHolder.getVideoPlayer(feedHolder).seek(percent);
        }
    }

    @Override
    public void onSeekStart() {
        LogUtils2.i("CpCommunityVideoFeedViewHolder", "onFingerDown: ");
        if (CpCommunityVideoFeedViewHolder.getFloatProgressLayout(feedHolder) != null) {
            CpCommunityVideoFeedViewHolder.getFloatProgressLayout(feedHolder).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTouchRelease() {
        LogUtils2.i("CpCommunityVideoFeedViewHolder", "onFingerUp: ");
        // Finger up only hides the layout; the seek itself is done in onSeekEnd.
        if (CpCommunityVideoFeedViewHolder.getFloatProgressLayout(feedHolder) != null) {
            CpCommunityVideoFeedViewHolder.getFloatProgressLayout(feedHolder).setVisibility(View.GONE);
        }
    }
}
