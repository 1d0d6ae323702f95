/*
 * Hosts one full-size RealVideoPlayer, which is created and added on the first play call and given
 * the id fl_real_player. Once that view exists, play calls only pass an index to the shared
 * VideoPlayerManager singleton. The ScrollFlagListener is registered with the manager when the
 * player is created and on every attach, and removed on detach. Set the callback with setCallBack
 * before the first play, because it is handed over only when the player is created.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import player2.VideoItem;
import player2.VideoPlayerManager;

import callback.PlayCallback;

public class VideoPlayerContainer extends FrameLayout implements PlayCallback {
    /**
     * Built with this container so that playback events reach setScrollFlag. The same instance is
     * passed to both addWatchListener and removeWatchListener.
     */
    public PlayerWatchListener watchListener = new ScrollFlagListener(this);
    public Context context;
    public PlayCallback callBack;

    public VideoPlayerContainer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_pb_video_player_container,this);
    }

    public void play(VideoItem item) {
        LogUtils2.log("--视频播放111111----------play1");
        int index = 0;
        // The player view's id doubles as a marker that a player was already created, so later
        // calls reuse it through the manager instead of adding another.
        View viewById = findViewById(R.id.fl_real_player);
        if (viewById != null) {
            // On this path the manager plays index 1 when the player view carries a tag and index
            // 0 otherwise.
            index = findViewById(R.id.fl_real_player).getTag() != null ? 1 : 0;
            VideoPlayerManager.getInstance().play(index);
        } else {
            RealVideoPlayer realVideoPlayer = new RealVideoPlayer(context);
            realVideoPlayer.setCallBack(this.callBack);
            realVideoPlayer.setId(R.id.fl_real_player);
            // The player fills the container in both directions.
            addView(realVideoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // A new player gets a one-item list, so index 0 is the given item.
            List<VideoItem> playList = new ArrayList<>();
            playList.add(item);
            VideoPlayerManager.getInstance().addWatchListener(watchListener);
            realVideoPlayer.play(playList, 0);
        }
    }

    public void play(List<VideoItem> list, int index) {
        LogUtils2.log("--视频播放111111----------play2");
        // With a player present, only the index is passed; the list is used only when the player
        // is first created.
        if (findViewById(R.id.fl_real_player) != null) {
            VideoPlayerManager.getInstance().play(index);
        } else {
            RealVideoPlayer realVideoPlayer = new RealVideoPlayer(context);
            realVideoPlayer.setCallBack(this.callBack);
            realVideoPlayer.setId(R.id.fl_real_player);
            addView(realVideoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            VideoPlayerManager.getInstance().addWatchListener(watchListener);
            realVideoPlayer.play(list, index);
        }
    }

    public void changeToPor(){
        if (context instanceof Activity) {
            // Searches the whole activity content rather than only this container. Nothing happens
            // if the context is not an Activity or no player is found.
            View decorView = ((Activity) context).findViewById(android.R.id.content);
            ViewGroup decorViewGroup = (ViewGroup) decorView;
            RealVideoPlayer realVideoPlayer = (RealVideoPlayer) decorViewGroup.findViewById(R.id.fl_real_player);
            if (realVideoPlayer != null) {
                realVideoPlayer.changePor();
            }
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers on each attach, pairing with the removal in onDetachedFromWindow, then
        // resumes playback.
        VideoPlayerManager.getInstance().addWatchListener(watchListener);
        VideoPlayerManager.getInstance().resume();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Always unregisters; pauses only if a player was added.
        VideoPlayerManager.getInstance().removeWatchListener(watchListener);
        if (findViewById(R.id.fl_real_player) != null) {
            VideoPlayerManager.getInstance().pause();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setScrollFlag(int flag) {
    }

    public void setCallBack(PlayCallback callBack) {
        this.callBack = callBack;
    }

}
