// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.ui.PlayerView), a media engine that is
// not rebuilt here: a view that shows a player's video in a SurfaceView inside an
// AspectRatioFrameLayout (no playback controls).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

public class PlayerView extends FrameLayout {
    private final AspectRatioFrameLayout contentFrame;
    private final SurfaceView surfaceView;
    private final VideoListener videoListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                float pixelWidthHeightRatio) {
            if (height > 0) {
                contentFrame.setAspectRatio(width * pixelWidthHeightRatio / height);
            }
        }
    };
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Moves the player's video output from oldPlayerView to newPlayerView; either may be null. */
    public static void switchTargetView(Player player, PlayerView oldPlayerView, PlayerView newPlayerView) {
        if (oldPlayerView == newPlayerView) {
            return;
        }
        if (newPlayerView != null) {
            newPlayerView.setPlayer(player);
        }
        if (oldPlayerView != null) {
            oldPlayerView.setPlayer(null);
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player instanceof SimpleExoPlayer) {
            SimpleExoPlayer old = (SimpleExoPlayer) this.player;
            old.removeVideoListener(videoListener);
            old.clearVideoSurfaceView(surfaceView);
        }
        this.player = player;
        if (player instanceof SimpleExoPlayer) {
            SimpleExoPlayer current = (SimpleExoPlayer) player;
            current.setVideoSurfaceView(surfaceView);
            current.addVideoListener(videoListener);
        }
    }

    /** This view draws no playback controls, so there is nothing to switch on or off. */
    public void setUseController(boolean useController) {
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }
}
