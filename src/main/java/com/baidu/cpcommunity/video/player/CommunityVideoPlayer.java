/*
 * Wraps a video surface, a cover image and a switch button into one view, and routes playback
 * calls to a VideoPlayerControls. The player object is created the first time it is needed by
 * addWatchListener, onAttachedToWindow, play or prepare. The other playback methods do nothing, or
 * return 0 or false, until then. Touches on the video surface and on the root layout both go to
 * one gesture detector, whose taps are forwarded to the player. The watch listener is kept in a
 * field so it can be registered on the player again each time the view is attached.
 */
package com.baidu.cpcommunity.video.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.R;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ui.PlayerView;

import video.community.CommunityVideoPlayerWrapper;
import video.community.VideoPlayerControls;

import app.image.ImageLoader2;

import player2.VideoItem;

public class CommunityVideoPlayer extends FrameLayout {

    private ImageView coverImage;
    private ConstraintLayout rootView;
    private PlayerView playerView;
    private TextView switchHorizontalBtn;
    /**
     * Null until one of the four creating methods runs, so every other caller checks it first.
     */
    private VideoPlayerControls player;
    /**
     * May still be null when onAttachedToWindow passes it to the player.
     */
    private PlayerWatchListener watchListener;
    /**
     * A field initializer runs after super() and before the constructor body, so the detector
     * already exists when initView installs the touch listeners that use it.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new PlayerGestureListener());

    public CommunityVideoPlayer(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommunityVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Creates the player if needed before storing and registering the listener, so the listener is
     * never dropped for lack of a player.
     */
    public void addWatchListener(PlayerWatchListener watchListener) {
        if (player == null) {
            player = new CommunityVideoPlayerWrapper();
        }
        this.watchListener = watchListener;
        player.addListener(null);
        player.addListener(watchListener);
    }

    /**
     * Every constructor calls this, so the inflated layout must contain all four ids looked up
     * below, or the calls that follow them throw NullPointerException.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_video_player, this);
        rootView = findViewById(R.id.root_view);
        coverImage = findViewById(R.id.community_player_cover);
        playerView = findViewById(R.id.community_player_view);
        LogUtils2.i("CommunityVideoPlayer", " initView: mPlayerView = " + playerView + ", this = " + this);
        // PlayerView returns no surface view when its surface type is none, so the layout must
        // give it a real surface for this call to work.
        playerView.getVideoSurfaceView().setOnTouchListener(new PlayerTouchListener());
        rootView.setOnTouchListener(new PlayerTouchListener());
        switchHorizontalBtn = findViewById(R.id.switch_horizontal_btn);
        switchHorizontalBtn.setOnClickListener(this::notifyPlayerClick);
    }

    /** Feeds a touch on the player to its gesture detector; always consumes the event. */
    public static boolean handleTouch(CommunityVideoPlayer player, View v, MotionEvent event) {
        if (player.gestureDetector != null) {
            player.gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Returning true claims the DOWN event, so the view keeps getting the MOVE and UP events the
     * detector needs to recognise taps.
     */
    private class PlayerTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        }
    }

    /**
     * Double tap sends true to onBufferingChanged and a confirmed single tap sends false.
     * onSingleTapConfirmed fires only once the double-tap timeout passes with no second tap, so a
     * double tap never also triggers the single-tap branch.
     */
    private class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (player != null) {
                player.onBufferingChanged(true);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (player != null) {
                player.onBufferingChanged(false);
            }
            return true;
        }
    }

    /**
     * Returns 0 before any player has been created.
     */
    public
    long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    /**
     * Bound to the switch button in initView; clicks are dropped when no listener is set.
     */
    private void notifyPlayerClick(View v) {
        if (watchListener != null) {
            watchListener.onPrepared();
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    /**
     * Runs on every attach, so the stored listener is handed to the player again even when the
     * player already existed.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils2.i("CommunityVideoPlayer","onAttachedToWindow() called");
        if (player == null) {
            player = new CommunityVideoPlayerWrapper();
        }
        player.addListener(watchListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils2.i("CommunityVideoPlayer", "onConfigurationChanged: newConfig = " + newConfig.orientation);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Only pauses; the player keeps its resources until release() is called.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils2.i("CommunityVideoPlayer", "onDetachedFromWindow() called");
        if (player != null) {
            player.pause();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Renders into this view's own playerView, creating the player if it does not exist yet.
     */
    public void play(VideoItem videoItem) {
        if (player == null) {
            player = new CommunityVideoPlayerWrapper();
        }
        player.playInView(playerView, videoItem);
    }

    public void playOrPause() {
        if (player != null) {
            player.playOrPause();
        }
    }

    /**
     * videoItem must be non-null. The cover load is asynchronous, so prepare2 may start before
     * CoverLoadTarget puts the bitmap in place.
     */
    public void prepare(VideoItem videoItem) {
        if (player == null) {
            player = new CommunityVideoPlayerWrapper();
        }
        ImageLoader2.getInstance().loadBitmap(getContext(), videoItem.getCoverUrl(), new CoverLoadTarget());
        player.prepare2(playerView, videoItem);
    }

    public void rePlay() {
        if (player != null) {
            player.replay();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
        }
    }

    public void seek(float position) {
        if (player != null) {
            player.setSpeed(position);
        }
    }

    /**
     * Receives the loaded cover bitmap, shows it, then calls onStop on the listener if one is set.
     */
    private class CoverLoadTarget extends SimpleTarget<Bitmap> {

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            coverImage.setImageBitmap(resource);
            if (watchListener != null) {
                watchListener.onStop();
            }
        }

    }

    /**
     * GONE removes the button from layout, not just from sight.
     */
    public void showSwitchOriBtn(boolean show) {
        switchHorizontalBtn.setVisibility(show ? VISIBLE : GONE);
    }
}
