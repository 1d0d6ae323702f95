/*
 * Hosts an ExoPlayer PlayerView inflated from a layout and drives a separately supplied
 * PlayerControl against it. bindData builds a VideoItem from an SPU entity after first calling
 * resetPlayer. active, deactivate and pause each log and then submit a task carrying this view to
 * TaskExecutor2 instead of acting directly. The static playFor, stopFor and pauseFor forward to
 * startPlayback, stopPlayback and pausePlayback. Those touch the player only when one has been
 * set, and stop and pause act only when the player is attached to this view's playerView.
 */
package com.baidu.cpmilletcircle.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity;
import com.google.android.exoplayer2.ui.PlayerView;

import player2.VideoItem;

import player.PlayerControl;

import videotask.CloseViewTask;
import videotask.DeleteModuleCallback;
import videotask.DocListView;

import app.util5.TaskExecutor2;

/**
 * 小米圈视频容器UI
 */
public class MelviRelVideoContainerView extends FrameLayout {
    public static final String TAG = "MelviRelVideoContainerView";
    /**
     * Assigned once in initView from the inflated layout, then used as the key for checking
     * whether the player is attached to this container.
     */
    public PlayerView playerView;
    /**
     * Stays null until setVideoPlayer is called, and every playback method returns without effect
     * while it is null.
     */
    public PlayerControl videoPlayer;
    /**
     * Rebuilt on each bindData call and handed to attachView when playback starts here; it is null
     * before the first bind.
     */
    public VideoItem videoItem;

    public MelviRelVideoContainerView(@NonNull Context context) {
        this(context, null);
    }

    public MelviRelVideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MelviRelVideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MelviRelVideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every constructor reaches initView, since the shorter ones all chain into this one.
        initView(context);
    }

    /**
     * 初始化视图
     *
     * @param context 上下文
     */
    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_millet_circle_video_container, this);
        playerView = findViewById(R.id.pv_player_view);
    }

    /**
     * 设置视频播放器
     *
     * @param videoPlayer 视频播放器控制实例
     */
    public void setVideoPlayer(@NonNull PlayerControl videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /**
     * Fields are copied only when present: an empty video URL, or a missing or empty cover, leaves
     * that VideoItem field unset, while the title is copied as is, even if null.
     */
    public void bindData(@NonNull MelviRelSpuListEntity.SpuEntity spuData) {
        // 先重置播放器
        resetPlayer();
        // 初始化视频数据
        videoItem = new VideoItem();
        if (!TextUtils.isEmpty(spuData.getVideoUrl())) {
            videoItem.setVideoUrl(spuData.getVideoUrl());
        }
        if (spuData.coverInfo != null && !TextUtils.isEmpty(spuData.coverInfo.url)) {
            videoItem.setCoverUrl(spuData.coverInfo.url);
        }
        videoItem.setTitle(spuData.spuName);
    }

    /**
     * 播放视频
     */
    public void active() {
        LogUtils2.d(TAG, "active: 开始视频播放");
        TaskExecutor2.execute(new CloseViewTask(this));
    }

    /**
     * 停止播放
     */
    public void deactivate() {
        LogUtils2.d(TAG, "deactivate: 停止视频播放");
        TaskExecutor2.execute(new DocListView(this));
    }

    /**
     * 暂停播放
     */
    public void pause() {
        LogUtils2.d(TAG, "pause: 暂停视频播放");
        TaskExecutor2.execute(new DeleteModuleCallback(this));
    }

    public static void playFor(MelviRelVideoContainerView melviRelVideoContainerView) {
        melviRelVideoContainerView.startPlayback();
    }

    public static void stopFor(MelviRelVideoContainerView melviRelVideoContainerView) {
        melviRelVideoContainerView.stopPlayback();
    }

    public static void pauseFor(MelviRelVideoContainerView melviRelVideoContainerView) {
        melviRelVideoContainerView.pausePlayback();
    }

    /**
     * 启动视频播放
     */
    public final void startPlayback() {
        if (videoPlayer == null) {
            return;
        }
        // If the player is not bound to this view (first play, or a shared player last used
        // elsewhere), it is rebound with this view's item and started; otherwise it is resumed
        // only when not already playing, so repeated calls don't restart it.
        if (!videoPlayer.isAttachedTo(playerView)) {
            videoPlayer.setPlayerView(playerView);
            videoPlayer.attachView(playerView, videoItem);
            videoPlayer.play();
        } else if (!videoPlayer.isPlaying()){
            // 共享实例-且指向自身时
            videoPlayer.play();
        }
    }

    /**
     * 停止视频播放
     */
    public final void stopPlayback() {
        // The attachment check stops this container from halting a shared player that currently
        // belongs to another playerView.
        if (videoPlayer != null && videoPlayer.isAttachedTo(playerView)) {
            videoPlayer.stop();
        }
    }

    /**
     * 暂停视频播放
     */
    public final void pausePlayback() {
        if (videoPlayer != null && videoPlayer.isAttachedTo(playerView)) {
            videoPlayer.pause();
        }
    }

    /**
     * 重置播放器
     */
    public final void resetPlayer() {
        // Goes through deactivate, so the reset is submitted to TaskExecutor2 like any other stop
        // request rather than calling stopPlayback directly.
        deactivate();
    }

}
