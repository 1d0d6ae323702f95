/*
 * A view holder for video template items that pairs each item with a PlayerController and shows or
 * hides the cover image and play icon as playback changes. bindData marks the holder on video
 * items, runs the base binding, then gives the container view the controller's player and the
 * item. active attaches the watch listener and activates the container; deactivate cancels any
 * pending icon change, shows the cover and icon again and deactivates the container. Player
 * callbacks post a 100 ms task instead of switching visibility at once, and only the newest
 * pending task survives, so the last event in that window decides what is shown.
 */
package com.baidu.cpinspiration.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.cpinspiration.R;
import com.baidu.cpinspiration.entity.InspirationCardEntity;
import com.baidu.cpinspiration.entity.InspirationTemplateEntity;
import com.baidu.cpinspiration.video.protocol.SimplePlayerWatchListener;
import com.baidu.cpinspiration.widget.InspirationVideoContainerView;

import app.inspiration.InspirationVideoManager;
import app.player2.PlayerController;
import app.util5.TaskExecutor2;
import player2.VideoItem;

public class InspirationVideoViewHolder extends InspirationBaseViewHolder {
    public static final String TAG = "InspirationVideoViewHolder";
    private PlayerController playerHolder;
    private ImageView playIcon;
    private InspirationVideoContainerView videoContainer;
    private DelayedVisibilityTask delayedTask;

    public InspirationVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        playIcon = itemView.findViewById(R.id.iv_play_icon);
        videoContainer = itemView.findViewById(R.id.v_video_container);
        playerHolder = new PlayerController();
    }

    /**
     * Created once per holder and handed to the controller each time active runs.
     */
    private PlayerWatchListener watchListener = new VideoWatchListener(this);

    public void active() {
        if (videoContainer != null) {
            playerHolder.addWatchListener(watchListener);
            videoContainer.active();
        }
    }

    public void deactivate() {
        // Cancelling first keeps a hide posted before deactivation from hiding the icon after it
        // has been shown again.
        cancelPendingIconVisibility();
        setIconVisible(true);
        if (videoContainer != null) {
            videoContainer.deactivate();
        }
    }

    @Override
    public void bindData(int bigPosition, InspirationCardEntity card, InspirationTemplateEntity itemInfo) {
        // Only video items get a back-reference to this holder, and it is set before the base
        // binding runs.
        if (itemInfo.isVideo()) {
            itemInfo.videoHolder = this;
        }
        super.bindData(bigPosition, card, itemInfo);
        if (videoContainer != null) {
            videoContainer.setVideoPlayer(playerHolder.asPlayer());
            videoContainer.bindData(itemInfo);
        }
    }

    private void postIconVisibility(boolean visible) {
        // Replaces any pending change, so rapid events such as start then error end with the later
        // one's state.
        cancelPendingIconVisibility();
        delayedTask = new DelayedVisibilityTask(visible);
        TaskExecutor2.postDelayed(delayedTask, 100L);
    }

    private void cancelPendingIconVisibility() {
        if (delayedTask != null) {
            TaskExecutor2.cancel(delayedTask);
            delayedTask = null;
        }
    }

    private void setIconVisible(boolean visible) {
        if (mIvCover != null) {
            // INVISIBLE rather than GONE keeps the layout size unchanged while the video plays.
            mIvCover.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (playIcon != null) {
            playIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private static class VideoWatchListener extends SimplePlayerWatchListener {
        private final InspirationVideoViewHolder holder;

        public VideoWatchListener(InspirationVideoViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onStart2() {
            super.onStart2();
            // Hides the cover and icon 100 ms after playback starts.
            holder.postIconVisibility(false);
        }

        @Override
        public void onSourceChanged(VideoItem oldVideo, VideoItem newVideo) {
            super.onSourceChanged(oldVideo, newVideo);
            // A source change shows the cover and icon again and tells the manager to move on to
            // the next video.
            holder.postIconVisibility(true);
            InspirationVideoManager.getInstance().playNext();
        }

        @Override
        public void onError(int errorCode) {
            super.onError(errorCode);
            holder.postIconVisibility(true);
        }

        @Override
        public boolean isPlaying2() {
            // Each call to this query also schedules the cover and icon to be shown before
            // returning the inherited answer.
            holder.postIconVisibility(true);
            return super.isPlaying2();
        }
    }

    /**
     * Non-static so run can reach the holder's setIconVisible; the target visibility is fixed when
     * the task is created.
     */
    private class DelayedVisibilityTask implements Runnable {
        private boolean visible;

        DelayedVisibilityTask(boolean visible) {
            this.visible = visible;
        }

        @Override
        public void run() {
            setIconVisible(visible);
        }
    }
}
