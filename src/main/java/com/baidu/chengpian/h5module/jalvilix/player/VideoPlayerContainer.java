/*
 * Frame that hosts a RealVideoPlayer child, found by the id fl_real_player, and drives the shared
 * VideoPlayerManager singleton. The play and replay methods create that child on demand or reuse
 * it, pass it the current callback and hand it a list of items to play; setCallBack keeps an
 * existing child in sync. The watch listener is registered with the manager on attach and on each
 * play, and removed on detach, so the app-bar scroll flag follows playback. onMeasure sizes the
 * current play view at 16:9 in portrait.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import player2.VideoItem;
import player2.VideoPlayerManager;

import app.jalvilix.callback.JalviLixView;

public class VideoPlayerContainer extends FrameLayout {

    /**
     * Handed to each player created here; setCallBack also forwards it to a player that already
     * exists.
     */
    public JalviLixView callBack;
    /**
     * Play view measured in onMeasure; it stays null until play(VideoItem) or replay runs, because
     * play(List, int) never sets it.
     */
    public View playView;
    public Context context;

    public VideoPlayerContainer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerContainer(@NonNull final Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.layout_pb_video_player_container, this);
    }

    /**
     * 播出多个视频
     */
    public void play(List<VideoItem> videoItems, int playSeq) {
        // The first call builds and adds the player and starts the whole list at playSeq; later
        // calls only pass playSeq to the manager and ignore videoItems.
        if (findViewById(R.id.fl_real_player) == null) {
            final RealVideoPlayer playerView = new RealVideoPlayer(context);
            playerView.setCallBack(callBack);
            playerView.setId(R.id.fl_real_player);
            addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            VideoPlayerManager.getInstance().addWatchListener(watchListener);
            playerView.play(videoItems, playSeq);
            BdStatisticsService.getInstance().sendEvent("6398", "act_id", 6398);
        } else {
            VideoPlayerManager.getInstance().play(playSeq);
        }
    }

    /**
     * 开始播放一个视频
     */
    public void play(VideoItem videoItem) {
        // Reuses an existing player by giving it a fresh one-item list at index 0; if the manager
        // is paused afterwards, playOrPause is called to toggle it.
        RealVideoPlayer realVideoPlayer = findViewById(R.id.fl_real_player);
        if (realVideoPlayer != null){
            realVideoPlayer.showTopView();
            List<VideoItem> videoItems = new ArrayList<>();
            videoItems.add(videoItem);
            VideoPlayerManager.getInstance().addWatchListener(watchListener);
            realVideoPlayer.play(videoItems, 0);
            playView = realVideoPlayer.getPlayView();
            if (VideoPlayerManager.getInstance().isPaused()){
                VideoPlayerManager.getInstance().playOrPause();
            }
        } else {
            // With no player yet, one is built with the item's common page and added at full size
            // before playback starts.
            final RealVideoPlayer playerView = new RealVideoPlayer(context);
            playerView.setCallBack(callBack);
            playerView.setCommonPage(videoItem.getCommonPage());
            playView = playerView.getPlayView();
            playerView.showTopView();
            playerView.setId(R.id.fl_real_player);
            addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            List<VideoItem> videoItems = new ArrayList<>();
            videoItems.add(videoItem);
            VideoPlayerManager.getInstance().addWatchListener(watchListener);
            playerView.play(videoItems, 0);
            BdStatisticsService.getInstance().sendEvent("6398", "act_id", 6398);
        }
    }

    /**
     * 重播一个视频
     */
    public void replay(VideoItem videoItem){
        // Unlike play, replay always builds a new player and clears every child, including the
        // inflated layout, before adding it.
        final RealVideoPlayer realVideoPlayer = new RealVideoPlayer(context);
        realVideoPlayer.setCallBack(callBack);
        realVideoPlayer.setCommonPage(videoItem.getCommonPage());
        playView = realVideoPlayer.getPlayView();
        realVideoPlayer.showTopView();
        realVideoPlayer.setId(R.id.fl_real_player);
        removeAllViews();
        addView(realVideoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        List<VideoItem> videoItems = new ArrayList<>();
        videoItems.add(videoItem);
        VideoPlayerManager.getInstance().addWatchListener(watchListener);
        realVideoPlayer.play(videoItems, 0);
        if (videoItem.isHideProgressBar()){
            realVideoPlayer.setProgressBarHide();
        }
    }

    public void setCallBack(JalviLixView callBack) {
        this.callBack = callBack;
        // Keeps a player that has already been added in step with the new callback; players
        // created later read the field.
        RealVideoPlayer realVideoPlayer = findViewById(R.id.fl_real_player);
        if (realVideoPlayer != null){
            realVideoPlayer.setCallBack(this.callBack);
        }
    }

    /**
         转换竖屏
     */
    public void changeToPor(){
        // Searches the whole activity content view, not only this container; nothing happens when
        // the context is not an Activity.
        if (context instanceof Activity ){
            ViewGroup content =((Activity)context).findViewById(android.R.id.content);
            RealVideoPlayer realVideoPlayer = content.findViewById(R.id.fl_real_player);
            if (realVideoPlayer != null){
                realVideoPlayer.changePor();
            }
        }
    }

    /**
     * One listener instance per container, so the same object is both added and removed.
     */
    public PlayerWatchListener watchListener = new ScrollFlagWatchListener(this);

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching re-registers the listener and attaches the manager; onDetachedFromWindow
        // undoes the registration.
        VideoPlayerManager.getInstance().addWatchListener(watchListener);
        VideoPlayerManager.getInstance().attach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Always unregisters; pauses the manager only if a player view was added.
        VideoPlayerManager.getInstance().removeWatchListener(watchListener);
        if (findViewById(R.id.fl_real_player) != null) {
            VideoPlayerManager.getInstance().pause();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // in portrait the play view is measured at a 16:9 ratio
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 1080 pixels gives 1080 * 9 / 16 = 607 with integer division,
            // and the play view gets exactly that height.
            int height = width * 9 / 16;
            int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            if (playView != null) {
                playView.measure(widthMeasureSpec, heightMeasureSpec2);
            }
        } else {
            if (playView != null) {
                playView.measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScrollFlag(int flag) {
        // The flags apply only when this view's layout params are AppBarLayout params; any other
        // params are left untouched, and any exception is printed and dropped.
        try {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams instanceof AppBarLayout.LayoutParams) {
                AppBarLayout.LayoutParams vLp = (AppBarLayout.LayoutParams) layoutParams;
                vLp.setScrollFlags(flag);
                // Setting the params back requests a new layout, so the changed flags take effect.
                setLayoutParams(vLp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
