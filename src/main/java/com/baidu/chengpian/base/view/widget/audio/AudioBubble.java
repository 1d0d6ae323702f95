/*
 * Shows a floating audio-player bubble over an activity's content view and keeps it in step with a
 * bound PlaybackService. The static show method finds or adds the bubble in android.R.id.content.
 * init inflates the layout, wires the clicks and binds the service. serviceConnection stores the
 * PlayerApi and registers onPlayerEventListener, whose callbacks update the cover, play/pause
 * icon, next button and circular progress. Tapping the progress ring opens the tool strip by
 * animating its width through ViewWrapper, and the strip collapses 3 s later. WKConfig's
 * audioProgress and audioBubbleVisible are shared with the rest of the app, and detaching removes
 * the callbacks, listener and binding.
 */
package com.baidu.chengpian.base.view.widget.audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.chengpian.R;
import com.baidu.chengpian.audio.player.AudioPlayerManager;
import com.baidu.chengpian.audio.player.PlayActivity;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.audio.service.PlaybackService;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.ui.widget.CircularProgressView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.App;

import app.image.ImageLoader2;

import audio.player.PlayerApi;
import audio.player.PlayerEventAdapter;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class AudioBubble extends RelativeLayout implements View.OnClickListener, EventHandler {
    public ImageView mClose;
    public ImageView mCoverStatus;
    public ImageView mNext;
    public ImageView mPlay;
    /**
     * Created on the constructing thread; it only carries the delayed collapse of the tool strip.
     */
    public Handler mH = new Handler();
    /**
     * Pixel width the tool strip opens to, converted from 200dp in init.
     */
    public int mStatusToolsWidth;
    public LinearLayout mStatusToolsWrap;
    public RelativeLayout mProgressWrap;
    public CircularProgressView mProgressView;
    public CircleImageView mCover;
    /**
     * True while the tool strip is collapsed; it changes only when a show or hide animation ends,
     * not when one is cancelled.
     */
    public boolean isFold = true;
    /**
     * Set while a show or hide animation runs, so a second tap during the 200 ms animation is
     * ignored instead of starting a competing animator.
     */
    public boolean isAnimation = false;

    /**
     * Null until onServiceConnected runs, and again after disconnect or detach, which is why every
     * click branch checks it.
     */
    public PlayerApi mPlayService;
    /**
     * Last focus state from onWindowFocusChanged; refreshProgressUI changes nothing while it is
     * false.
     */
    public boolean hasWindowFocus;

    public AudioBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AudioBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioBubble(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens for event type 92, which onEvent answers by binding to the service again.
        EventDispatcher.getInstance().addEventHandler(92, this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops a pending auto-collapse so hideStatusTools does not run on a detached view.
        mH.removeCallbacks(runnable);
        if (mPlayService != null) {
            // The listener is removed before unbinding, so player callbacks stop reaching this
            // view.
            mPlayService.removeListener(onPlayerEventListener);
            getContext().unbindService(serviceConnection);
            mPlayService = null;
        }
        EventDispatcher.getInstance().removeEventHandler(92, this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 92) {
            checkServiceConnection();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The ring has two roles: the first tap unfolds the tools, and a tap while unfolded opens
        // the full player.
        if (i == R.id.audio_progress_wrap) {
            if (isFold) {
                showStatusTools();
            } else {
                // listLoaded is consumed once: it opens the player online with the current course
                // and audio ids, then resets, so later taps use PlayActivity.start.
                if (AudioPlayerManager.getInstance().listLoaded) {
                    String courseId = AudioPlayerManager.getInstance().getCourseId();
                    String audioId = AudioPlayerManager.getInstance().currentAudioId;
                    PlayActivity.startOnline(getContext(), courseId, audioId);
                    AudioPlayerManager.getInstance().listLoaded = false;
                } else {
                    PlayActivity.start(getContext());
                }
            }
            //泡泡点击
            BdStatisticsService.getInstance().trackAction("6560");
        } else if (i == R.id.audio_play) {
            if (mPlayService != null) {
                mPlayService.playOrPause();
                // isPlaying is read after the toggle, so 1 in the event means playback is now
                // running.
                BdStatisticsService.getInstance().sendEvent("6559", "act_id",
                        "6559", "play", mPlayService.isPlaying() ? 1 : 0);
            }
        } else if (i == R.id.audio_next) {
            if (mPlayService != null) {
                mPlayService.next();
            }
            BdStatisticsService.getInstance().trackAction("6563");
        } else if (i == R.id.audio_close) {
            if (mPlayService != null) {
                mPlayService.close();
            }
            // Closing persists key_audio_is_close, clears audioBubbleVisible so show and
            // refreshProgressUI keep the bubble hidden, and releases the manager before hiding
            // this view.
            PrefsStore.getInstance(App.getInstance().app).saveBoolean("key_audio_is_close", true);
            WKConfig.getInstance().audioBubbleVisible = false;
            AudioPlayerManager.getInstance().release();
            setVisibility(GONE);
            BdStatisticsService.getInstance().trackAction("6561");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.hasWindowFocus = hasWindowFocus;
        // Reapplies the stored percentage, so progress and visibility changes that came in while
        // unfocused appear once focus returns.
        refreshProgressUI(WKConfig.getInstance().audioProgress);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_audio_bubble, this);
        mStatusToolsWrap = (LinearLayout) findViewById(R.id.audio_status_tools_wrap);
        mProgressWrap = (RelativeLayout) findViewById(R.id.audio_progress_wrap);
        mProgressView = (CircularProgressView) findViewById(R.id.audio_progress);
        mPlay = (ImageView) findViewById(R.id.audio_play);
        mNext = (ImageView) findViewById(R.id.audio_next);
        mClose = (ImageView) findViewById(R.id.audio_close);
        mCover = (CircleImageView) findViewById(R.id.audio_cover);
        mCoverStatus = (ImageView) findViewById(R.id.audio_cover_status);
        mProgressWrap.setOnClickListener(this);
        mPlay.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mStatusToolsWidth = DensityUtils2.dp2px(context, 200);
        // Binding starts at construction, before the view is attached, so state can arrive while
        // show is still adding it.
        checkServiceConnection();
        // The touch areas of the three small buttons are enlarged by 20 (unit as defined by
        // ClickUtils2).
        ClickUtils2.expandTouchArea(mPlay, 20);
        ClickUtils2.expandTouchArea(mNext, 20);
        ClickUtils2.expandTouchArea(mClose, 20);
        // Created last because it wraps mStatusToolsWrap, which must already be found.
        viewWrapper = new ViewWrapper(mStatusToolsWrap);
    }

    private void checkServiceConnection() {
        getContext().bindService(new Intent(getContext(), PlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on PlaybackService returning its LocalBinder, which gives direct
            // in-process access to the service.
            mPlayService = ((PlaybackService.LocalBinder) iBinder).getService();
            mPlayService.addListener(onPlayerEventListener);
            // Syncs the bubble with whatever is already loaded; with no playing audio, the views
            // keep their inflated state.
            AudioTile audioTile = mPlayService.getPlayingAudio();
            if (audioTile != null) {
                if (mPlayService.isPlaying()) {
                    refreshPlayUI(audioTile);
                } else {
                    refreshPauseUI(audioTile);
                }
                refreshNextUI(AudioPlayerManager.getInstance().hasNextPage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mPlayService = null;
        }
    };
    public OnPlayerEventListener onPlayerEventListener = new PlayerEventAdapter() {
        @Override
        public void onProgressChange(AudioTile music, int progress, int max) {
            // Percentage of the track played, e.g. 30000 of 120000 gives 25. With max 0, 0/0 is
            // NaN and casts to 0, while a positive progress gives Infinity, which casts to
            // Integer.MAX_VALUE and fails the range check.
            int minuteProgress = (int) (progress * 100.0F / max);
            if (minuteProgress >= 0 && minuteProgress <= 100) {
                WKConfig.getInstance().audioProgress  = minuteProgress;
                refreshProgressUI(WKConfig.getInstance().audioProgress);
            }
        }

        @Override
        public void onError(String errorMsg) {
            // No track is passed, so only the play icon and status overlay change and the cover
            // stays as it was.
            refreshPauseUI(null);
        }

        @Override
        public void onStart(AudioTile music) {
            // A start for audio the manager does not allow is drawn as paused rather than playing.
            if (!AudioPlayerManager.getInstance().canPlayAudio(music.mAudioId)) {
                refreshPauseUI(music);
            } else {
                refreshPlayUI(music);
            }
            refreshNextUI(AudioPlayerManager.getInstance().hasNextPage());
        }

        @Override
        public void onStop(AudioTile music) {
            refreshPauseUI(music);
        }

        @Override
        public void onCompletion(AudioTile music) {
            refreshPauseUI(music);
        }

        @Override
        public void onPaused(AudioTile music) {
            refreshPauseUI(music);
        }
    };
    /**
     * Posted 3000 ms after the strip finishes opening, to fold it again.
     */
    public Runnable runnable = new Runnable() {
        public void run() {
            hideStatusTools();
        }
    };

    private void showStatusTools() {
        if (isAnimation) {
            return;
        }
        // ObjectAnimator drives ViewWrapper.setWidth through the "width" property; with one target
        // value, it reads the start value from getWidth.
        ObjectAnimator animator = ObjectAnimator.ofInt(viewWrapper, "width", mStatusToolsWidth).setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isFold = false;
                isAnimation = false;
                // Auto-collapse is scheduled only once the strip is fully open.
                mH.postDelayed(runnable, 3000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimation = false;
            }
        });
        animator.start();
    }

    private void hideStatusTools() {
        if (isAnimation) {
            return;
        }
        // Animates the same wrapper width back to 0; isFold becomes true only when this completes.
        ObjectAnimator animator = ObjectAnimator.ofInt(viewWrapper, "width", 0).setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isFold = true;
                isAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimation = false;
            }
        });
        animator.start();
    }

    private void refreshPlayUI(AudioTile music) {
        // Playing state: loads the cover, hides the status overlay and shows the pause icon.
        ImageLoader2.getInstance().loadUrlWithFade(getContext(), music.mCoverUrl, mCover, false);
        mCoverStatus.setVisibility(GONE);
        mPlay.setImageResource(R.drawable.audio_bubble_pause);
    }

    private void refreshPauseUI(final AudioTile music) {
        // The update is posted through TaskExecutor2.runOnUiThread, so callers on any thread can
        // use it to touch the views.
        TaskExecutor2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (music != null) {
                    ImageLoader2.getInstance().loadUrlWithFade(getContext(), music.mCoverUrl, mCover, false);
                }
                mCoverStatus.setVisibility(VISIBLE);
                mPlay.setImageResource(R.drawable.audio_bubble_play);
            }
        });
    }

    private void refreshNextUI(boolean hasNext) {
        if (hasNext) {
            mNext.setImageResource(R.drawable.audio_bubble_next);
            // Clickability follows hasNext, so onClick is not delivered for audio_next when there
            // is no next page.
            mNext.setClickable(true);
        } else {
            mNext.setImageResource(R.drawable.audio_bubble_next_unable);
            mNext.setClickable(false);
        }
    }

    private void refreshProgressUI(int progress) {
        // Without window focus nothing changes; onWindowFocusChanged reapplies the stored progress
        // later.
        if (hasWindowFocus) {
            // audioBubbleVisible wins over progress: when it is cleared, the bubble hides on the
            // next update.
            if (!WKConfig.getInstance().audioBubbleVisible) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                mProgressView.setProgress(progress);
            }
        }
    }

    public static void show(Activity activity) {
        // No bubble is shown or created unless an audio id is currently playing.
        if (TextUtils.isEmpty(AudioPlayerManager.getInstance().getPlayingAudioId())) {
            return;
        }

        // Showing clears the close flag that the close button stored.
        PrefsStore.getInstance(App.getInstance().app).saveBoolean("key_audio_is_close", false);
        BdStatisticsService.getInstance().trackAction("6558");
        final FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // Posted so the lookup of android.R.id.content runs after the decor view has handled its
        // pending work.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup contentView = (FrameLayout) decorView.findViewById(android.R.id.content);
                if (contentView != null) {
                    // Reuses an existing bubble and only refreshes its visibility; the return
                    // stops a second bubble from being added.
                    for (int i = 0; i < contentView.getChildCount(); i++) {
                        View child = contentView.getChildAt(i);
                        if (child instanceof AudioBubble) {
                            if (!WKConfig.getInstance().audioBubbleVisible) {
                                child.setVisibility(GONE);
                            } else {
                                child.setVisibility(VISIBLE);
                            }
                            return;
                        }
                    }

                    // A new bubble sits bottom-left, 18dp from the left edge and 70dp above the
                    // bottom.
                    AudioBubble audioBubble = new AudioBubble(activity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = (Gravity.LEFT | Gravity.BOTTOM);
                    layoutParams.leftMargin = DensityUtils2.dp2px(activity, 18);
                    layoutParams.bottomMargin = DensityUtils2.dp2px(activity, 70);
                    audioBubble.setLayoutParams(layoutParams);
                    contentView.addView(audioBubble);
                }
            }
        });
    }

    /**
     * Assigned in init and used as the target of both strip animators.
     */
    public ViewWrapper viewWrapper;

    // Exposes a view's layout width and height as properties for ObjectAnimator.
    public class ViewWrapper {

        public View rView;

        public ViewWrapper(View target) {
            this.rView = target;
        }

        public int getHeight() {
            return rView.getLayoutParams().height;
        }

        public void setHeight(int height) {
            ViewGroup.LayoutParams params = rView.getLayoutParams();
            params.height = height;
            rView.setLayoutParams(params);
        }

        /**
         * Returns the layout-param width, which for a never-set view may be a MATCH_PARENT or
         * WRAP_CONTENT constant rather than pixels.
         */
        public int getWidth() {
            return rView.getLayoutParams().width;
        }

        public void setWidth(int width) {
            // Each animation frame writes the new width and reassigns the params, which requests a
            // new layout.
            ViewGroup.LayoutParams params = rView.getLayoutParams();
            params.width = width;
            rView.setLayoutParams(params);
        }
    }
}
