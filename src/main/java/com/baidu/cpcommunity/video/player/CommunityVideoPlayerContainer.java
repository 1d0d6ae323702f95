/*
 * Holds a video player child that is created only when play is first called, and routes the
 * remaining calls to the shared CommunityVideoPlayerWrapper instance. Whether a child with id
 * fl_real_player exists is the only marker of whether a player was created. It decides whether
 * play builds a new child or reuses the shared wrapper, and whether detaching stops playback.
 * Listener registration, replay and seek all go to the shared instance, never to the child view.
 */
package com.baidu.cpcommunity.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.R;

import video.community.CommunityVideoPlayerWrapper;

import player2.VideoItem;
import player2.VideoPlayerManager;

public class CommunityVideoPlayerContainer extends FrameLayout {

    /**
     * Kept so play can build the child player with the same context this view was inflated with.
     */
    private Context context;

    public CommunityVideoPlayerContainer(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommunityVideoPlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityVideoPlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityVideoPlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_community_video_player_container, this);

    }


    /**
     * Registers on the shared wrapper, not on any child player view.
     */
    public void addWatchListener(PlayerWatchListener watchListener) {
        CommunityVideoPlayerWrapper.getInstance().addListener(null);
        CommunityVideoPlayerWrapper.getInstance().addListener(watchListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils2.i("CommunityVideoPlayerContainer", "onAttachedToWindow: ");
    }

    /**
     * Stops shared playback only if play has created the child. It clears the manager's player
     * view before stopping, so the manager no longer holds this view afterwards.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils2.i("CommunityVideoPlayerContainer", "onDetachedFromWindow: ");
        View viewById = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (viewById != null) {
            VideoPlayerManager.getInstance().setPlayerView(null);
            //停止播放
            VideoPlayerManager.getInstance().stop();
        }
    }


    /**
     * First call play(a): no child exists, so a CommunityVideoPlayer is created, tagged
     * fl_real_player, added and told to play a. Next call play(b): the child is found, so b goes
     * to the shared wrapper's playEntity instead.
     */
    public void play(VideoItem videoItem) {
        View viewById = findViewById(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
        if (viewById != null) {
            CommunityVideoPlayerWrapper.getInstance().playEntity(videoItem);
        } else {
            CommunityVideoPlayer communityVideoPlayer = new CommunityVideoPlayer(context);
            communityVideoPlayer.setId(com.baidu.chengpian.uniformcomponent.R.id.fl_real_player);
            // The child fills the container in both directions and is centred in it.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(communityVideoPlayer, layoutParams);
            communityVideoPlayer.play(videoItem);
        }
    }

    public void replay() {
        CommunityVideoPlayerWrapper.getInstance().replay();
    }

    /**
     * The position is passed through unchanged, with no range check here.
     */
    public void seekTo(long mSeekPosition) {
        CommunityVideoPlayerWrapper.getInstance().seek(mSeekPosition);
    }
}
