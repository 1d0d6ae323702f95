/*
 * Hosts an ExoPlayer PlayerView and drives an injected PlayerController for one template's preview
 * video. bindData builds the VideoItem, and setVideoPlayer supplies the controller. The active,
 * deactivate and pause methods only hand a playback task built with this view to TaskExecutor2.
 * The static helpers forward to play, stop and pause2, which act on the controller. Those three do
 * nothing until a controller is set. Stop and pause also do nothing unless the controller is bound
 * to this view's PlayerView.
 */
package com.baidu.cpinspiration.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.playback.control.PlayerController;
import playback.PausePlaybackTask;
import playback.PlayPlaybackTask;
import playback.StopPlaybackTask;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpinspiration.R;
import com.baidu.cpinspiration.entity.InspirationTemplateEntity;
import com.google.android.exoplayer2.ui.PlayerView;

import player2.VideoItem;

import app.util5.TaskExecutor2;

/**
 * @ClassName: InspirationVideoContainerView
 * @Description: 资源视频容器
 */
public class InspirationVideoContainerView extends FrameLayout {
    public static final String TAG = "InspirationVideoContainerView";
    public PlayerView playerView;
    public VideoItem videoItem;
    /**
     * Injected through setVideoPlayer; while it is null, play, stop and pause2 return without
     * doing anything.
     */
    public PlayerController videoPlayer;

    public InspirationVideoContainerView(@NonNull Context context) {
        this(context, null);
    }

    public InspirationVideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InspirationVideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InspirationVideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from the four-argument constructor, which every other constructor chains to, so
     * playerView is set once construction finishes.
     */
    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_inspiration_video_container, this);
        playerView = this.findViewById(R.id.pv_player_view);
    }

    public void active() {
        LogUtils2.d(TAG, "active: 开始视频播放");
        // The player is not touched on the calling thread; the task is built with this view and
        // passed to TaskExecutor2.
        TaskExecutor2.runOnUiThread(new PlayPlaybackTask(this));
    }

    public void deactivate() {
        LogUtils2.d(TAG, "deactivate: 停止视频播放");
        TaskExecutor2.runOnUiThread(new StopPlaybackTask(this));
    }

    /**
     * Stops current playback first, then replaces videoItem with one using the entity's preview as
     * URL and name as title. The new item reaches the controller only when play finds it not yet
     * bound to playerView.
     */
    public void bindData(@NonNull InspirationTemplateEntity dynamicTabVideo) {
        resetPlayback();
        videoItem = new VideoItem();
        videoItem.setVideoUrl(dynamicTabVideo.preview);
        videoItem.setTitle(dynamicTabVideo.name);
    }

    /**
     * Static helpers only forward to the instance methods, so the same null and binding checks
     * apply.
     */
    public static void stopPlayerOnUi(final InspirationVideoContainerView videoView) {
        videoView.stop();
    }

    public static void startPlayerOnUi(final InspirationVideoContainerView videoView) {
        videoView.play();
    }

    public static void pausePlayerOnUi(final InspirationVideoContainerView videoView) {
        videoView.pause2();
    }

    public final void play() {
        if (videoPlayer == null) {
            return;
        }
        // First play for this view: point the controller at playerView, attach the current
        // videoItem and start. Later calls skip binding and only resume when not already playing.
        if (!videoPlayer.isBoundTo(playerView)) {
            videoPlayer.setView(playerView);
            videoPlayer.bindView(playerView, videoItem);
            videoPlayer.play();
            return;
        }
        if (!videoPlayer.isPlaying()) {
            videoPlayer.play();
        }
    }

    public final void stop() {
        // A controller bound to a different PlayerView is left alone, so this view never stops
        // video shown elsewhere.
        if (videoPlayer == null || !videoPlayer.isBoundTo(playerView)) {
            return;
        }
        videoPlayer.stop();
    }

    public final void pause2() {
        if (videoPlayer == null || !videoPlayer.isBoundTo(playerView)) {
            return;
        }
        videoPlayer.pause();
    }

    /**
     * Goes through deactivate, so the stop is handed to TaskExecutor2 rather than calling stop
     * directly.
     */
    public final void resetPlayback() {
        deactivate();
    }

    public void pause() {
        LogUtils2.d(TAG, "pause: 暂停视频播放");
        TaskExecutor2.runOnUiThread(new PausePlaybackTask(this));
    }


    public void setVideoPlayer(@NonNull PlayerController videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
