/*
 * Hosts an ExoPlayer PlayerView and drives a PlayerControl supplied through setVideoPlayer.
 * bindData resets the view, then builds a VideoItem from the task id and promotion URL. active,
 * deactivate and pause only log and post an object built around this view to TaskExecutor2.
 * startPlayback, stopPlayback and pausePlayback act on the player directly, and the static helpers
 * call them on a given view. Until setVideoPlayer is called, all three playback methods return at
 * once.
 */
package com.baidu.cp.tab.creative.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.util5.TaskExecutor2;

import creative.AppContextProvider;
import creative.DensityUtils2;
import creative.ExportCallback;

import player2.VideoItem;

import app.player.api.PlayerControl;

public class ValdeNorVideoContainerView extends FrameLayout {

    public static final String TAG = "ValdeNorVideoContainerView";

    public PlayerView playerView;
    /**
     * Replaced on every bindData; null before the first one.
     */
    public VideoItem mediaItem;
    
    /**
     * Null until setVideoPlayer; each playback method checks this first.
     */
    public PlayerControl videoPlayer;

    public ValdeNorVideoContainerView(@NonNull Context context) {
        this(context, null);
    }

    public ValdeNorVideoContainerView(@NonNull Context context,
                                              @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValdeNorVideoContainerView(@NonNull Context context,
                                              @Nullable AttributeSet attrs,
                                              int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ValdeNorVideoContainerView(@NonNull Context context,
                                              @Nullable AttributeSet attrs,
                                              int defStyleAttr,
                                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPlayerView(context);
    }

    public static void startPlaybackOf(ValdeNorVideoContainerView view) {
        view.startPlayback();
    }

    public static void pausePlaybackOf(ValdeNorVideoContainerView view) {
        view.pausePlayback();
    }

    public static void stopPlaybackOf(ValdeNorVideoContainerView view) {
        view.stopPlayback();
    }

    public void bindData(@NonNull String taskId,
                         @NonNull String promotionUrl) {
        // The deactivate task is posted before the new item is built.
        resetState();
        mediaItem = new VideoItem();
        mediaItem.setTaskId(taskId);
        mediaItem.setPromotionUrl(promotionUrl);
    }

    /**
     * 激活播放器
     * */
    public void active() {
        LogUtils2.d(TAG, "active: 开始视频播放");
        TaskExecutor2.post(new AppContextProvider(this));
    }

    public final void initPlayerView(@NonNull Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.view_creative_work_shop_video_container, this);
        playerView = findViewById(R.id.pv_player_view);
    }

    public final void startPlayback() {
        if (videoPlayer == null) {
            return;
        }
        // When canBindView(playerView) is false, the player is bound to this view, given its event
        // listener and started. When it is true, the player is only resumed if it is not already
        // playing.
        if (!videoPlayer.canBindView(playerView)) {
            videoPlayer.bindView(playerView);
            // mediaItem comes from bindData; if bindData has not run yet it is null here.
            videoPlayer.setEventListener(playerView, mediaItem);
            videoPlayer.play();
        } else {
            if (!videoPlayer.isPlaying()) {
                videoPlayer.play();
            }
        }
    }

    /**
     * 停止视频播放
     * */
    public void deactivate() {
        LogUtils2.d(TAG, "deactivate: 停止视频播放");
        TaskExecutor2.post(new DensityUtils2(this));
    }

    public final void stopPlayback() {
        if (videoPlayer == null) {
            return;
        }
        // Stop acts only in the canBindView-true state, the same state in which startPlayback does
        // no binding.
        if (videoPlayer.canBindView(playerView)) {
            videoPlayer.stop();
        }
    }

    /**
     * 暂停视频播放
     * */
    public void pause() {
        LogUtils2.d(TAG, "pause: 暂停视频播放");
        TaskExecutor2.post(new ExportCallback(this));
    }

    public final void pausePlayback() {
        if (videoPlayer == null) {
            return;
        }
        // Pause uses the same canBindView gate as stopPlayback.
        if (videoPlayer.canBindView(playerView)) {
            videoPlayer.pause();
        }
    }

    public final void resetState() {
        // Resetting is only the posted deactivate task; no fields are cleared here.
        deactivate();
    }

    public void setVideoPlayer(@NonNull PlayerControl videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
