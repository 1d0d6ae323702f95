/*
 * Wraps an ExoPlayer PlayerView in a FrameLayout with its own controls. These are a bottom
 * progress bar with time labels, a speed picker, fullscreen and mute buttons, a landscape top bar
 * with back, title and lock, a gesture layer for volume and brightness, and overlays for loading,
 * errors and a next-lesson countdown. The constructor inflates and binds views, builds the speed
 * list, reads brightness and volume, and then wires listeners. Playback runs through a shared
 * PlayerController, whose callbacks arrive in PlaybackListener and change the UI, often by posting
 * codes to MessageHandler, which also hides the bars after delays. On rotation the view moves
 * itself into the activity content root for landscape and back to its saved parent for portrait,
 * and most handlers send statistics events.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.base.video.adapter.SpeedAdapter;
import com.baidu.chengpian.base.video.view.VideoPlayerCoverLayout;
import com.baidu.chengpian.base.video.view.VideoPlayerCpProgressView;
import com.baidu.chengpian.base.video.view.VideoPlayerLineView;
import com.baidu.chengpian.base.video.view.VideoPlayerLockView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.jalvilix.audio.CpMediaPlayManager;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import component.toolkit.utils.App;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import player2.VideoItem;
import player2.PlayerController;
import player2.VideoPlayerManager;

import app.statusbar.StatusBarHelper;

import stats2.ProtocolManager;

import app.jalvilix.callback.JalviLixView;

import model.LabelConfig;

import reader.prefs.ReaderCache;

/**
 * 带操作栏的视频播放器
 */
public class RealVideoPlayer extends FrameLayout implements View.OnClickListener {

    /**
     * Stream volume saved when the mute toggle mutes, and restored when it unmutes again. Being
     * static, it is shared by every instance of this player.
     */
    public static int lastVoice = 0;
    /**
     * Obtained from VideoPlayerManager in play or onAttachedToWindow. Many handlers null-check it
     * because taps can arrive before either has run.
     */
    public PlayerController mPlayerController;
    public VideoItem currentItem;
    /**
     * A PlaybackListener that is added to the controller on attach and removed on detach, so
     * callbacks stop once the view leaves the window.
     */
    public PlayerWatchListener watchListener;
    public PlayerView playerView;
    // playerView 的父容器
    public View surfaceLayout;
    // 播放封面
    public ImageView coverImage;
    // 播放/暂停按钮
    public ImageView playPauseIcon;
    // 播放/暂停按钮的父容器、顶部操作栏、底部业务按钮容器
    public View playPauseLayout, topOperate, bottomContainer;
    public ImageView backImage;
    public TextView titleView;
    public View loadingView;
    public LottieAnimationView loadingAnimation;
    public View loadingLayout;

    // 底部操作栏
    public LinearLayout bottomLayout;
    // 底部控制条上的当前时间
    public TextView progressText;
    // 底部控制条上的"/"
    public TextView splitText;
    // 底部控制条上的总时间
    public TextView totalText;
    public LinearLayout diyLayout;
    // 底部控制条中的倍速修改按钮
    public TextView speedText;

    // 底部控制条中全屏按钮
    public View fullscreenBtn;
    public View fullscreenBtnHp;
    // 倍速选择页面
    public RelativeLayout speedLayout;
    // 进度条父容器
    public LinearLayout progressLayout;
    // 进度条
    public VideoPlayerCpProgressView progressView;
    public ImageView voiceToggle;


    /**
     * Seconds left in the next-lesson countdown. onPlayStateChanged resets it to 5, and
     * updateCountdownView decrements it once a second.
     */
    public int countdown = 5;
    @SuppressLint("HandlerLeak")
    public Handler handler = new MessageHandler(Looper.myLooper());
    public Context context;

    /**
     * Window brightness as a fraction from 0 to 1. It is seeded from the system setting scaled
     * down from 0..255 and moved by 0.02 on each left-side swipe event.
     */
    public float brightness;
    public AudioManager audioManager;
    /**
     * Parent the view had before it moved into the content root for landscape. The portrait branch
     * of onConfigurationChanged re-adds the view here.
     */
    public ViewGroup originalParent;
    public int maxVolume;
    /**
     * Last music-stream level the view knows of. A value of 0 is the muted state that resetVoice
     * checks.
     */
    public int currentVolume;
    /**
     * Stream volume read at construction. resetVoice restores it when the view ends up muted.
     */
    public int savedVolume;
    public TextView centerProgressText;
    public TextView centerSplitText;
    public TextView centerTotalText;
    // 中间进度条
    public View centerProgressLayout;
    /**
     * Decor view flags read in initViews, before any immersive mode is applied. They are reapplied
     * on return to portrait so the landscape immersive flags are undone.
     */
    public int systemUiVisibility;

    public TextView leftText;
    public TextView rightText;
    /**
     * Holds the latest total from onProgressUpdate, not the play position. onSeeking multiplies it
     * by the drag fraction to preview the target time.
     */
    public long position;
    public ImageView lockIcon;
    public VideoPlayerLockView lockView;
    public LinearLayout voiceLayout;
    public ImageView voiceIcon;
    public LinearLayout lightLayout;
    public VideoPlayerCoverLayout coverLayout;
    public VideoPlayerLineView lightLine;
    public VideoPlayerLineView voiceLine;
    public SpeedAdapter speedAdapter;
    public List<LabelConfig> speedItems;
    public RecyclerView speedRecycler;
    public TextView qualityText;
    /**
     * The six animators are created lazily by initBottomAnimators, initTopAnimators and
     * initLockAnimators and then reused for every later show or hide.
     */
    public ObjectAnimator bottomShowAnim;
    public ObjectAnimator bottomHideAnim;
    public ObjectAnimator topShowAnim;
    public ObjectAnimator topHideAnim;
    public ObjectAnimator lockIconShowAnim;
    public ObjectAnimator lockIconHideAnim;
    public FrameLayout businessLayout;
    public TextView nextDescView;
    public TextView replayView;
    /**
     * Host that supplies playerData and receives the edit and save clicks from the two bottom text
     * buttons.
     */
    public JalviLixView callBack;
    /**
     * Non-null only between registerVolumeReceiver and unregisterVolumeReceiver. Both methods use
     * it as the guard against registering twice.
     */
    public BroadcastReceiver volumeReceiver;
    /**
     * 锁屏按钮是否显示
     */

    public boolean topVisible = true;
    /**
     * 底部操作栏是否显示
     */

    public boolean bottomVisible = true;
    /**
     * When true and the current item supports landscape, setShowLanscapeView trusts the item's
     * flag instead of playerData.
     */
    public boolean commonPage;
    /**
     * Fetched from callBack in setCallBack. isOwner, docId and videoData.isSupportLanscape drive
     * layout and statistics; while it is null the owner check is false and docId is sent as an
     * empty string.
     */
    public CpImgVideoBean.JalviLixData playerData;

    public RealVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public RealVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. initViews must inflate before initPlayerState attaches the speed adapter
     * and fills lightLine and voiceLine, and bindListeners runs last because it hooks
     * speedAdapter. The context must be an Activity, since initViews casts it to read the decor
     * view.
     */
    public RealVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
        initPlayerState();
        bindListeners();

    }


    /**
     * 统计用的来源，没有时返回空串
     *
     * @return
     */
    private String getFrom() {
        if (currentItem != null && !TextUtils.isEmpty(currentItem.from)) {
            return currentItem.from;
        } else {
            return "";
        }
    }

    /**
     * Disables touch seeking while loading is shown. It is re-enabled when loading hides, on
     * error, and on the first progress update.
     */
    private void setProgressEnable(boolean enable) {
        if (progressView != null) {
            progressView.setEnabled(enable);
        }

    }

    /**
     * Click handler of the lock overlay. While the screen is locked, a tap fades only the lock
     * icon in or out, using topVisible as the current state.
     */
    public final void toggleTopBar(View view) {
        if (topVisible) {
            hideTopBar();
        } else {
            showTopBar();
        }
    }

    public final void hideSpeedLayout(View view) {
        speedLayout.setVisibility(View.GONE);
    }

    /**
     * The speed adapter calls this with a label and a multiplier, such as "1.5X" and 1.5. Without
     * a controller nothing changes, not even the label, and no event is sent.
     */
    public final void applySpeed(String text, float value) {
        if (mPlayerController != null) {
            mPlayerController.setSpeed(value);
            speedText.setText(text);
            speedLayout.setVisibility(View.GONE);

            String from = getFrom();


            BdStatisticsService.getInstance().sendEvent("7546", "act_id", "7546", "speed", value, "from", from);
        }
    }

    /**
     * Reads the live stream level rather than currentVolume, so changes made elsewhere are
     * respected; a stream at 1 becomes 0, and a stream at 0 stays at 0. In silentMode only
     * CpMediaPlayManager and the icons are updated, and the system stream is left alone.
     */
    public final void decreaseVolume(boolean silentMode) {
        try {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1;
            if (currentVolume < 0) currentVolume = 0;
            CpMediaPlayManager.getInstance().setVolume(currentVolume);
            if (!silentMode) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                // Re-read after setting, because the stream may not land exactly on the requested
                // level; the icons below then follow the real value.
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                setOperateVisibility(false, false, true);
                voiceLine.refresh(currentVolume);
            }
            // The toggle's "close" tag is the mute marker that onVoiceClick reads, so it must
            // change together with the icon.
            if (currentVolume == 0) {
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_close);
                voiceToggle.setTag("close");
                voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_close);
            } else {
                voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_open);
                voiceToggle.setTag(null);
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_open);
            }
            LogUtils2.log("-----2--mCurrentVoice:" + currentVolume);
        } catch (Exception e) {
        }
    }


    /**
     * Mirrors decreaseVolume, but clamps at maxVolume. With maxVolume 15 and the stream at 15, the
     * request stays at 15.
     */
    public final void increaseVolume(boolean silentMode) {
        try {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1;
            if (currentVolume > maxVolume) currentVolume = maxVolume;
            CpMediaPlayManager.getInstance().setVolume(currentVolume);
            if (!silentMode) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                voiceLine.refresh(currentVolume);
                setOperateVisibility(false, false, true);
            }
            if (currentVolume == 0) {
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_close);
                voiceToggle.setTag("close");
                voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_close);

            } else {
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_open);
                voiceToggle.setTag(null);
                voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_open);

            }
            LogUtils2.log("-----1--mCurrentVoice:" + currentVolume);
        } catch (Exception e) {
        }
    }

    /**
     * 把秒数格式化成 mm:ss
     *
     * @param second
     * @return
     */

    public final String formatTime(long second) {
        return parseMin(second) + ":" + parseSec(second);
    }

    /**
     * Does nothing while volumeReceiver is set. It is called on attach and paired with
     * unregisterVolumeReceiver on detach.
     */
    public final void registerVolumeReceiver() {
        if (volumeReceiver == null) {
            Context context = getContext();
            if (context != null) {
                volumeReceiver = new VolumeChangeReceiver();
                IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33及以上，需要指定导出标志
                    context.registerReceiver(volumeReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    // 低于API 33版本，保持原有调用方式
                    context.registerReceiver(volumeReceiver, filter);
                }
            }
        }
    }

    /**
     * Only fades the lock icon in. topVisible keeps the fade from restarting when the icon already
     * counts as shown.
     */
    public final void showTopBar() {
        if (topVisible) {
            return;
        }
        topVisible = true;
        initLockAnimators();
        if (lockIconShowAnim != null) {
            lockIconShowAnim.start();
        }
    }

    /**
     * In portrait it just toggles playback. In landscape it is the show-controls path: if the
     * bottom bar already counts as visible, it only hides the play overlay while playing.
     * Otherwise it marks the bar visible and slides it in, and slides in the top bar and lock icon
     * too.
     */
    public final void togglePlayback() {
        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (mPlayerController != null) {

                if (mPlayerController.isPlaying()) {
                    mPlayerController.pause();
                    playPauseLayout.setVisibility(View.VISIBLE);

                } else {
                    mPlayerController.playOrPause();
                    playPauseLayout.setVisibility(View.GONE);
                }
            }

            return;
        }
        if (bottomVisible) {

            if (mPlayerController != null) {
                if (mPlayerController.isPlaying()) {

                    playPauseLayout.setVisibility(View.GONE);

                }
            }
            return;
        }
        bottomVisible = true;
        // A non-null tag on progressView stops the animation even though bottomVisible has already
        // been set to true.
        if (progressView != null && progressView.getTag() != null) {
            return;
        }
        initBottomAnimators();
        if (bottomShowAnim != null) {
            bottomShowAnim.start();
        }
        playPauseLayout.setVisibility(View.VISIBLE);


        // The top bar slides only in landscape, because switchOrientationLayout sets topOperate to
        // GONE in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            initTopAnimators();
            if (topShowAnim != null) {
                topShowAnim.start();
            }
            showTopBar();
        }
    }

    /**
     * When hidden, owners keep the bottom business buttons INVISIBLE so they hold their space,
     * while non-owners get GONE. Landscape then forces the buttons and the mute toggle to GONE
     * regardless of the flag.
     */
    public final void updateControlVisibility(boolean isVisibility) {

        if (isVisibility && isOwner()) {

            bottomContainer.setVisibility(VISIBLE);

        } else if (isOwner()) {
            bottomContainer.setVisibility(INVISIBLE);
        } else {
            bottomContainer.setVisibility(GONE);
        }

        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomContainer.setVisibility(GONE);
            voiceToggle.setVisibility(GONE);
            if (mPlayerController != null) {
                if (!mPlayerController.isPlaying()) {
                    playPauseLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (isVisibility) {
                voiceToggle.setVisibility(VISIBLE);
            } else {
                voiceToggle.setVisibility(GONE);
            }
        }
        if (isVisibility) {
            progressText.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.VISIBLE);
        } else {
            progressText.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.VISIBLE);
            playPauseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears volumeReceiver even when no context is available, so a later attach registers afresh.
     */
    public final void unregisterVolumeReceiver() {
        if (volumeReceiver != null) {
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(volumeReceiver);
            }
            volumeReceiver = null;
        }
    }

    /**
     * Videos that support landscape use FIT, and others use FIXED_WIDTH. Without playerData or
     * videoData the current mode is kept.
     */
    public final void updateVideoResize() {
        if (playerData != null && playerData.videoData != null) {
            if (playerData.videoData.isSupportLanscape) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            }
        }
    }

    /**
     * Called from setCallBack once ownership is known. Its portrait branch repeats the margin and
     * padding logic of switchOrientationLayout(false).
     */
    public final void updateLayoutForOrientation() {
        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomContainer.setVisibility(GONE);
            voiceToggle.setVisibility(GONE);
            fullscreenBtn.setVisibility(GONE);
            fullscreenBtnHp.setVisibility(GONE);
        } else {
            if (isOwner()) {
                bottomContainer.setVisibility(VISIBLE);
            } else {
                bottomContainer.setVisibility(GONE);
            }
            RelativeLayout.LayoutParams fullBtnLp = (RelativeLayout.LayoutParams) fullscreenBtn.getLayoutParams();
            int bottomMargin = DensityUtils2.dp2px(90f);
            RelativeLayout.LayoutParams surfaceLp = (RelativeLayout.LayoutParams) surfaceLayout.getLayoutParams();

            // Owners reserve a 90dp bottom margin under the video and give the fullscreen button a
            // -60dp top margin. Non-owners get no bottom margin, a 20dp top margin on the button
            // and no bottom padding below.
            if (isOwner()) {
                surfaceLp.bottomMargin = DensityUtils2.dp2px(90f);
                fullBtnLp.topMargin = -DensityUtils2.dp2px(60f);
            } else {
                surfaceLp.bottomMargin = DensityUtils2.dp2px(0f);
                fullBtnLp.topMargin = DensityUtils2.dp2px(20f);
                bottomMargin = 0;
            }
            fullscreenBtn.setLayoutParams(fullBtnLp);
            // The play overlay and loading text get the same bottom padding as the video's bottom
            // margin, so their content centres over the area above the reserved strip.
            playPauseLayout.setPadding(0, 0, 0, bottomMargin);
            loadingView.setPadding(0, 0, 0, bottomMargin);

            bottomLayout.setPadding(0, 0, 0, 0);
            topOperate.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams ll = bottomLayout.getLayoutParams();

            ll.height = DensityUtils2.dp2px(278f);
            bottomLayout.setLayoutParams(ll);

            surfaceLayout.setLayoutParams(surfaceLp);
        }
    }

    /**
     * Acts only in landscape. With the lock icon selected it just reveals the lock icon. Otherwise
     * it shows the controls and requests sensor portrait, after which onConfigurationChanged moves
     * the view back if the activity handles configuration changes itself.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void changePor() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (lockIcon.isSelected()) {
                showTopBar();
                return;
            }
            if (context instanceof Activity) {
                togglePlayback();
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }

    }

    public View getPlayView() {
        return surfaceLayout;
    }


    /**
     * Pads to two digits. A minute value of 0 is written as "00", which the < 10 branch would also
     * give.
     */
    public String parseMin(long allSeconds) {
        long minute = allSeconds / 60;
        return minute == 0 ? "00" : minute < 10 ? ("0" + minute) : (minute + "");
    }

    /**
     * Seconds within the minute, zero-padded; 61 seconds gives "01".
     */
    public String parseSec(long allSeconds) {
        long seconds = allSeconds % 60;
        return seconds < 10 ? ("0" + seconds) : (seconds + "");
    }

    public void pause() {
    }


    /**
     * Implemented by a host activity that wants notice of replay or auto-advance. onAutoClick
     * passes true for the replay button and at bind time, and false when the countdown runs out.
     */
    public static interface OnOperateClickListener {
        void onOperateClick(boolean auto);
    }

    /**
     * Expects a non-empty list. The first element becomes currentItem for statistics and cover
     * art, while the controller starts at index. The cover loads only if the context is not
     * destroyed, and any loading failure is ignored so playback still starts.
     */
    public void play(List<VideoItem> mList, int index) {

        currentItem = mList.get(0);
        // Creates and registers the listener only on the first call; onAttachedToWindow works with
        // the same watchListener object.
        if (mPlayerController == null) {
            mPlayerController = VideoPlayerManager.getPlayerController();
            watchListener = new PlaybackListener();
            mPlayerController.addWatchListener(watchListener);
        }
        try {
            if (!CommonUtils2.isDestroyed(context)) {
                if (!TextUtils.isEmpty(mList.get(0).getCoverUrl())) {
                    ImageLoader2.getInstance().loadWithTransform(context,
                            mList.get(0).getCoverUrl(),
                            context.getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.color.black),
                            coverImage,
                            3);

                }
            }
        } catch (Exception e) {
        }
        mPlayerController.startPlay(playerView, mList, index);


    }

    /**
     * Layout depends on playerData.isOwner and the resize mode on videoData, so both are refreshed
     * at once. A null callBack is stored, but the previous playerData stays in place.
     */
    public void setCallBack(JalviLixView callBack) {
        this.callBack = callBack;
        if (callBack != null) {
            this.playerData = callBack.getJalviLixData();
            updateLayoutForOrientation();
            updateVideoResize();
        }

    }

    public void setCommonPage(boolean commonPage) {
        this.commonPage = commonPage;
    }

    /**
     * Cancels only the pending auto-hide; countdown and other queued messages stay.
     */
    public void removeHandlerCallBack() {
        if (handler != null) {
            handler.removeMessages(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
        }
    }

    /**
     * Returns true only when the tagged error overlay is visible, in which case its retry click
     * runs as if tapped. Otherwise it returns false and the caller handles the event.
     */
    public boolean replayVideo() {
        if (businessLayout != null) {
            View errorView = businessLayout.findViewWithTag(MessageHandler.MsgCode.TAG_VIDEO_ERROR_VIEW);
            if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                // 调用 errorView 的点击事件监听器
                errorView.callOnClick();
                return true;
            }
        }
        return false;

    }


    /**
     * Acts only when currentVolume is 0. It restores the stream to the level saved at construction
     * and gives CpMediaPlayManager half of it; a saved level of 10 sets the stream to 10 and the
     * media manager to 5.
     */
    public void resetVoice() {
        if (currentVolume == 0) {
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                CpMediaPlayManager.getInstance().setVolume((int) (savedVolume / 2f));
            }
        }
    }

    /**
     * Binds every view from the inflated layout, some by ids from the shared uniformcomponent
     * resources. The context is cast to Activity here to read the decor view flags.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_cp_video_player, this);

        playerView = findViewById(R.id.ppt_pv_surface);
        surfaceLayout = findViewById(R.id.ppt_pv_surface_rel);
        coverImage = findViewById(R.id.ppt_video_default_iv);


        bottomLayout = findViewById(R.id.ll_bottom_operate);
        playPauseIcon = findViewById(R.id.iv_play_or_pause);
        playPauseLayout = findViewById(R.id.iv_play_or_pause_rel);
        progressText = findViewById(R.id.tv_progress);
        splitText = findViewById(R.id.tv_split);
        totalText = findViewById(R.id.tv_total);
        diyLayout = findViewById(R.id.ll_diy);
        speedText = findViewById(R.id.tv_speed);
        qualityText = findViewById(R.id.tv_quality);
        fullscreenBtn = findViewById(R.id.iv_change_whole);
        fullscreenBtnHp = findViewById(R.id.iv_change_whole_hp);
        progressLayout = findViewById(R.id.ll_progress);
        progressView = findViewById(R.id.pv_progress_line);
        voiceToggle = findViewById(R.id.cp_voice_open_close_iv);
        speedLayout = findViewById(R.id.rl_speed_layout);
        speedRecycler = findViewById(R.id.rv_speed_container);
        speedRecycler.setLayoutManager(new LinearLayoutManager(context));
        lockIcon = findViewById(R.id.iv_lock);
        lockView = findViewById(R.id.lv_lock_cover);
        coverLayout = findViewById(R.id.cl_finger_operate);
        lightLayout = findViewById(com.baidu.chengpian.uniformcomponent.R.id.ll_operate_light);
        lightLine = findViewById(com.baidu.chengpian.uniformcomponent.R.id.lv_light);
        voiceLayout = findViewById(com.baidu.chengpian.uniformcomponent.R.id.ll_operate_voice);
        voiceLine = findViewById(com.baidu.chengpian.uniformcomponent.R.id.lv_voice);
        voiceIcon = findViewById(com.baidu.chengpian.uniformcomponent.R.id.iv_voice);
        businessLayout = findViewById(R.id.fl_business_layout);
        topOperate = findViewById(R.id.rl_top_operate_cp);
        backImage = findViewById(com.baidu.chengpian.uniformcomponent.R.id.ppt_video_iv_back);
        titleView = findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_ppt_video_title);

        centerProgressLayout = findViewById(R.id.ppt_progress_center_lin);
        centerProgressText = findViewById(R.id.tv_progress_center);
        centerSplitText = findViewById(R.id.tv_split_center);
        centerTotalText = findViewById(R.id.tv_total_center);
        loadingLayout = findViewById(R.id.ppt_loading_lin);
        loadingView = findViewById(R.id.cp_loading_loading_tv);


        loadingAnimation = findViewById(R.id.cp_video_progress_bar);
        // The loading animation starts at once and repeats 100 times, so loading stays visible
        // until a playback callback hides or cancels it.
        loadingAnimation.setAnimation("lottie/common_dialog_loading.json");
        loadingAnimation.setRepeatCount(100);
        if (loadingAnimation != null) {
            loadingAnimation.playAnimation();
        }
        fadeInAnimation = AnimationUtils.loadAnimation(App.getInstance().app, com.baidu.chengpian.uniformcomponent.R.anim.fade_in);


        bottomContainer = findViewById(R.id.cp_bottom_container);
        leftText = findViewById(R.id.layout_left_text);
        rightText = findViewById(R.id.layout_right_text);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // ReaderCache can override the button labels; empty values keep the layout's text.
        if (!TextUtils.isEmpty(ReaderCache.getInstance().getText("leftButtonText"))) {
            leftText.setText(ReaderCache.getInstance().getText("leftButtonText"));
        }

        if (!TextUtils.isEmpty(ReaderCache.getInstance().getText("rightButtonText"))) {
            rightText.setText(ReaderCache.getInstance().getText("rightButtonText"));
        }


        // Saved before any immersive mode is applied, so the portrait branch of
        // onConfigurationChanged can restore it.
        systemUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();

        // The centre play icon takes clicks only in landscape; switchOrientationLayout(true) and
        // onVideoEnd turn clicks back on there.
        playPauseIcon.setClickable(false);
        // Applies the layout for the orientation at construction time. playerData is normally
        // still null here, so owner-dependent parts are corrected later by setCallBack.
        switchOrientationLayout(App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

    }

    /**
     * Must run after initPlayerState because speedAdapter is created there. It ends by notifying
     * the host through onAutoClick(true).
     */
    public final void bindListeners() {
        backImage.setOnClickListener(this::onBackClick);
        playPauseIcon.setOnClickListener(this::onPlayClick);
        progressView.setPointActionListener(new ProgressPointActionListener());
        speedText.setOnClickListener(this::onSpeedClick);
        fullscreenBtn.setOnClickListener(this::onFullscreenClick);
        voiceToggle.setOnClickListener(this::onVoiceClick);
        coverLayout.setCoverEventListener(new CoverEventListener());
        lockIcon.setOnClickListener(this::onLockClick);
        lockView.setOnClickListener(this::toggleTopBar);
        speedLayout.setOnClickListener(this::hideSpeedLayout);
        speedAdapter.setOnSpeedItemClick(this::applySpeed);
        onAutoClick(true);
    }

    /**
     * Each branch rewrites paddings, margins and visibilities for its orientation. Landscape gets
     * an immersive window, the top bar and lock icon, a 110dp bottom bar with side padding and no
     * bottom margin on the video. Portrait gets owner-dependent margins as in
     * updateLayoutForOrientation and a 278dp bottom bar.
     */
    public final void switchOrientationLayout(boolean isLand) {
        updateVideoResize();
        //是否横竖屏
        if (isLand) {
            FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) centerProgressLayout.getLayoutParams();
            fl.bottomMargin = DensityUtils2.dp2px(66F);
            centerProgressLayout.setLayoutParams(fl);
            // If the centre icon is not selected, meaning no onVideoStart since the last end, the
            // bars are told to hide at once instead of after the usual 5 s.
            if (!playPauseIcon.isSelected()) {
                handler.sendEmptyMessage(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
            }
            topOperate.setVisibility(VISIBLE);
            if (bottomContainer != null) {
                bottomContainer.setVisibility(View.GONE);
            }
            fullscreenBtn.setVisibility(View.GONE);
            fullscreenBtnHp.setVisibility(View.GONE);
            diyLayout.setVisibility(View.GONE);
            lockIcon.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
            backImage.setVisibility(VISIBLE);
            playPauseIcon.setClickable(true);

            StatusBarHelper.setImmersiveMode(((Activity) context).getWindow());

            BdStatisticsService.getInstance().sendEvent("7540", "act_id", "7540", "isLandscape", "hp", "from", getFrom());
            // Records that the landscape "hp" event was just sent. onConfigurationChanged then
            // clears the flag and skips its "sp" event, so each rotation logs exactly one
            // orientation event.
            landscapeSwitched = true;
            voiceToggle.setVisibility(View.GONE);
            playPauseLayout.setPadding(0, 0, 0, 0);
            loadingView.setPadding(0, 0, 0, 0);
            // 27dp side padding on the bottom bar and a 31dp basis for the top bar. Top padding is
            // a fifth of that in whole pixels; at density 3, 93 px becomes 18 px.
            int bottom = DensityUtils2.dp2px(27F);
            int top = DensityUtils2.dp2px(31F);
            bottomLayout.setPadding(bottom, 0, bottom, 0);
            ViewGroup.LayoutParams ll = bottomLayout.getLayoutParams();
            ll.height = DensityUtils2.dp2px(110F);
            bottomLayout.setLayoutParams(ll);
            topOperate.setPadding(top, top / 5, top, 0);

            // In landscape the centre play overlay shows only while the controller is paused.
            if (mPlayerController != null) {
                if (mPlayerController.isPaused()) {
                    playPauseLayout.setVisibility(VISIBLE);

                } else {

                    playPauseLayout.setVisibility(GONE);
                }
            }
            RelativeLayout.LayoutParams surfaceLp = (RelativeLayout.LayoutParams) surfaceLayout.getLayoutParams();
            surfaceLp.bottomMargin = 0;
            surfaceLayout.setLayoutParams(surfaceLp);
            // The landscape branch passes false, so it gets the cornerRadius/loadingMode size pair
            // from updateCoverSize. The portrait branch passes true and gets the
            // defaultPlaceholder/errorPlaceholder pair.
            updateCoverSize(false);
        } else {
            fullscreenBtnHp.setVisibility(View.INVISIBLE);
            if (bottomContainer != null && isOwner()) {
                bottomContainer.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) centerProgressLayout.getLayoutParams();
            fl.bottomMargin = DensityUtils2.dp2px(178F);

            centerProgressLayout.setLayoutParams(fl);
            topOperate.setVisibility(GONE);
            if (mPlayerController != null) {
                if (mPlayerController.isPlaying()) {

                    playPauseLayout.setVisibility(View.GONE);

                }
            }
            playPauseIcon.setClickable(false);
            voiceToggle.setVisibility(View.VISIBLE);
            setShowLanscapeView();
            diyLayout.setVisibility(View.GONE);
            lockIcon.setVisibility(View.GONE);
            splitText.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            backImage.setVisibility(View.GONE);
            // Re-parents progressView into the container of splitText at child index 2. Any
            // failure leaves it where it was.
            try {

                ((ViewGroup) progressView.getParent()).removeView(progressView);
                ((ViewGroup) splitText.getParent()).addView(progressView, 2);
            } catch (Exception e) {
            }
            RelativeLayout.LayoutParams fullBtnLp = (RelativeLayout.LayoutParams) fullscreenBtn.getLayoutParams();
            int bottomMargin = DensityUtils2.dp2px(90f);

            RelativeLayout.LayoutParams surfaceLp = (RelativeLayout.LayoutParams) surfaceLayout.getLayoutParams();
            if (isOwner()) {
                surfaceLp.bottomMargin = DensityUtils2.dp2px(90f);
                fullBtnLp.topMargin = -DensityUtils2.dp2px(60f);

            } else {
                surfaceLp.bottomMargin = DensityUtils2.dp2px(0f);
                fullBtnLp.topMargin = DensityUtils2.dp2px(20f);
                bottomMargin = 0;
            }
            fullscreenBtn.setLayoutParams(fullBtnLp);
            playPauseLayout.setPadding(0, 0, 0, bottomMargin);
            loadingView.setPadding(0, 0, 0, bottomMargin);


            bottomLayout.setPadding(0, 0, 0, 0);
            topOperate.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams ll = bottomLayout.getLayoutParams();

            ll.height = DensityUtils2.dp2px(278f);
            bottomLayout.setLayoutParams(ll);

            surfaceLayout.setLayoutParams(surfaceLp);
            updateCoverSize(true);
        }

    }

    /**
     * Resizes the cover only when both ImageLoader2 placeholder values are positive, using the
     * static ImageLoader2 ints as width and height in pixels.
     */
    public final void updateCoverSize(boolean isLand) {

        if (ImageLoader2.defaultPlaceholder > 0 && ImageLoader2.errorPlaceholder > 0) {
            if (isLand) {
                ViewGroup.LayoutParams lp = coverImage.getLayoutParams();
                lp.width = ImageLoader2.defaultPlaceholder;
                lp.height = ImageLoader2.errorPlaceholder;
                coverImage.setLayoutParams(lp);

            } else {
                ViewGroup.LayoutParams lp = coverImage.getLayoutParams();
                lp.width = ImageLoader2.cornerRadius;
                lp.height = ImageLoader2.loadingMode;
                coverImage.setLayoutParams(lp);
            }
        }


    }

    /**
     * Shows the brightness panel from the first flag and the volume panel from the third. Gestures
     * call it with one of them true, and onGestureEnd hides both.
     */
    public final void setOperateVisibility(boolean brightnessVisible, boolean voiceVisible, boolean volumeVisible) {
        lightLayout.setVisibility(brightnessVisible ? View.VISIBLE : View.GONE);
        voiceLayout.setVisibility(volumeVisible ? View.VISIBLE : View.GONE);

    }

    /**
     * Counterpart of togglePlayback. In portrait it toggles playback and logs event 10025 with the
     * wifi state and the action. In landscape it is the hide path: unless the bar already counts
     * as hidden, it slides the bottom bar out, hides the top bar and lock icon and re-enters
     * fullscreen.
     */
    public final void togglePlayState() {

        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (mPlayerController != null) {
                String action = "play";
                if (mPlayerController.isPlaying()) {
                    mPlayerController.pause();
                    action = "pause";
                    playPauseLayout.setVisibility(View.VISIBLE);

                } else {
                    mPlayerController.playOrPause();
                    playPauseLayout.setVisibility(View.GONE);
                }
                boolean isWifi = NetworkUtils2.isWifi(ProtocolManager.getInstance().getHostProvider().getAppContext());
                String docId = playerData != null ? playerData.docId : "";
                BdStatisticsService.getInstance().sendEvent("10025",
                        "act_id", "10025",
                        "isLandscape", "sp",
                        "is_wifi", isWifi,
                        "is_play", action, "docId", docId, "from", getFrom());
            }

            return;
        }
        if (!bottomVisible) {

            if (mPlayerController != null) {
                if (mPlayerController.isPlaying()) {

                    playPauseLayout.setVisibility(View.GONE);

                }
            }
            return;
        }
        bottomVisible = false;
        if (progressView != null && progressView.getTag() != null) {
            return;
        }
        initBottomAnimators();
        if (bottomHideAnim != null) {
            bottomHideAnim.start();
        }

        playPauseLayout.setVisibility(View.GONE);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            initTopAnimators();
            if (topHideAnim != null) {
                topHideAnim.start();
                // Fullscreen is re-entered only when the top hide animator exists, which the
                // initTopAnimators call just above ensures.
                StatusBarHelper.enterFullScreen(context);
            }
            hideTopBar();

        }
    }


    /**
     * The animators are built with a null target and then pointed at lockIcon. Any running one is
     * ended so the next start begins from its first value instead of mid-fade.
     */
    public final void initLockAnimators() {
        if (lockIconShowAnim == null) {
            lockIconShowAnim = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
            lockIconShowAnim.addListener(new ShowAnimatorListener());
            lockIconShowAnim.setTarget(lockIcon);
        }
        if (lockIconHideAnim == null) {
            lockIconHideAnim = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
            lockIconHideAnim.addListener(new HideAnimatorListener());
            lockIconHideAnim.setTarget(lockIcon);
        }
        if (lockIconShowAnim != null && lockIconShowAnim.isRunning()) lockIconShowAnim.end();
        if (lockIconHideAnim != null && lockIconHideAnim.isRunning()) lockIconHideAnim.end();
    }

    /**
     * Fades the lock icon out; HideAnimatorListener sets it GONE when the fade ends.
     */
    public final void hideTopBar() {
        if (!topVisible) {
            return;
        }
        topVisible = false;
        initLockAnimators();
        if (lockIconHideAnim != null) {
            lockIconHideAnim.start();
        }

    }

    /**
     * The slide distance is 160dp converted by display density, which is 480 px at density 3. The
     * show animator's listener makes bottomLayout visible as the slide-in starts.
     */
    public final void initBottomAnimators() {
        float move = getResources().getDisplayMetrics().density * 160;
        if (bottomShowAnim == null) {
            bottomShowAnim = ObjectAnimator.ofFloat(bottomLayout, "translationY", move, 0f);
        }
        if (bottomHideAnim == null) {
            bottomHideAnim = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0f, move);
        }
        if (bottomShowAnim != null && bottomShowAnim.isRunning()) bottomShowAnim.end();
        if (bottomHideAnim != null && bottomHideAnim.isRunning()) bottomHideAnim.end();
        bottomShowAnim.addListener(new SlideAnimatorListener());
    }

    /**
     * 63dp is the same height showTopView gives the top bar, so the bar slides fully above its
     * slot and back.
     */
    public final void initTopAnimators() {
        float move = DensityUtils2.dp2px(63f);
        if (topShowAnim == null) {
            topShowAnim = ObjectAnimator.ofFloat(topOperate, "translationY", -move, 0f);
        }
        if (topHideAnim == null) {
            topHideAnim = ObjectAnimator.ofFloat(topOperate, "translationY", 0f, -move);
        }
        if (topShowAnim != null && topShowAnim.isRunning()) topShowAnim.end();
        if (topHideAnim != null && topHideAnim.isRunning()) topHideAnim.end();
    }

    /**
     * Registers the watch listener, keeps the screen on and starts listening for volume changes.
     * The context must be an Activity for the window flag.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mPlayerController == null) {
            mPlayerController = VideoPlayerManager.getPlayerController();
            watchListener = new PlaybackListener();
        }
        mPlayerController.addWatchListener(watchListener);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        registerVolumeReceiver();
    }

    /**
     * Undoes each step of onAttachedToWindow: the screen-on flag, the watch listener and the
     * volume receiver.
     */
    @Override
    public void onDetachedFromWindow() {
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (mPlayerController != null) {
            mPlayerController.removeWatchListener(watchListener);
        }
        super.onDetachedFromWindow();

        unregisterVolumeReceiver();
    }

    /**
     * Only the two bottom text buttons use this listener. They forward to the host as edit and
     * save, and do nothing while callBack is null.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_left_text) {
            if (callBack != null) {
                callBack.cpEdit();
            }

        } else if (id == R.id.layout_right_text) {
            if (callBack != null) {
                callBack.cpSave();
            }
        }

    }

    /**
     * Ignored unless the context implements OnOperateClickListener.
     */
    public void onAutoClick(boolean isReplay) {
        if (context instanceof OnOperateClickListener) {
            ((OnOperateClickListener) context).onOperateClick(isReplay);
        }
    }

    /**
     * 横屏时把播放器挪到内容根布局，竖屏时放回原父布局
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            ViewGroup parent = (ViewGroup) getParent();
            // When the view is already in the content root, nothing is moved and the rest of the
            // method, statistics included, is skipped.
            if (parent == content) {
                return;
            }
            // Pending auto-hide is cancelled before the move, and a fresh 5 s hide is posted
            // further down.
            handler.removeMessages(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
            originalParent = parent;
            parent.removeView(this);
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Removing and re-adding the view runs onDetachedFromWindow and onAttachedToWindow,
            // which remove and re-add the watch listener and the volume receiver.
            content.addView(this, params);
            switchOrientationLayout(true);

        } else {

            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            ViewGroup parent = (ViewGroup) getParent();
            if (parent == originalParent) {
                return;
            }
            handler.removeMessages(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
            parent.removeView(this);
            // Running slide animations are stopped so they do not keep moving the bars while the
            // view changes parent.
            if (bottomShowAnim != null) {
                bottomShowAnim.cancel();
                topShowAnim.cancel();
                bottomShowAnim.end();
                topShowAnim.end();
            }
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            setLayoutParams(params);
            // Without a saved parent, the view goes back into the parent it was just removed from.
            if (originalParent != null) {
                originalParent.addView(this);
            } else {
                parent.addView(this);
            }

            switchOrientationLayout(false);

        }

        // After a move into landscape, the bars auto-hide after 5 seconds.
        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.sendEmptyMessageDelayed(MessageHandler.MsgCode.HIDE_BOTTOM_BAR, 5 * 1000);
        }


        // switchOrientationLayout(true) sets this flag, so a landscape change logs only "hp"
        // there, and a portrait change logs "sp" here.
        if (landscapeSwitched) {
            landscapeSwitched = false;
            return;
        }
        String from = getFrom();
        BdStatisticsService.getInstance().sendEvent("7540", "act_id", "7540", "isLandscape", "sp", "from", from);
    }

    /**
     * Builds five speeds from 0.5X to 2.0X, and only 1.0X is created with the extra true flag. It
     * must run after initViews, because it uses speedRecycler, lightLine, voiceLine and
     * voiceToggle.
     */
    public final void initPlayerState() {
        speedItems = new ArrayList<>();
        speedItems.add(new LabelConfig("0.5X", 0.5F));
        speedItems.add(new LabelConfig("0.75X", 0.75F));
        speedItems.add(new LabelConfig("1.0X", 1.0F, true));
        speedItems.add(new LabelConfig("1.5X", 1.5F));
        speedItems.add(new LabelConfig("2.0X", 2f));
        speedAdapter = new SpeedAdapter(context, speedItems);
        speedRecycler.setAdapter(speedAdapter);
        try {
            // System brightness runs from 0 to 255, so 128 gives about 0.502. If the setting
            // cannot be read, brightness falls back to 1.
            int brightnessInt = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            brightness = brightnessInt / 255f;
            if (brightness > 1) {
                brightness = 1;
            }
            lightLine.setData(255, brightnessInt);

        } catch (Exception e) {
            brightness = 1;
        }

        try {
            // Re-applies the current level to the stream and syncs CpMediaPlayManager, voiceLine
            // and the mute toggle. If any step throws, the remaining steps are skipped and the
            // volume fields keep whatever was already set.
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LogUtils2.log("-----5--mCurrentVoice:" + currentVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);

            voiceLine.setData(maxVolume, currentVolume);
            if (currentVolume == 0) {
                voiceToggle.setTag("close");
                voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_close);

            } else {
                voiceToggle.setTag(null);
                voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_open);
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            CpMediaPlayManager.getInstance().setVolume(currentVolume);
            LogUtils2.log("-----4--mCurrentVoice:" + currentVolume);
        } catch (Exception e) {
        }

    }


    /**
     * Turns controller callbacks into UI state: the loading overlay, play overlay, time labels,
     * error and next-lesson overlays, and statistics events.
     */
    public class PlaybackListener implements PlayerWatchListener {
        public long lastPosition = -1;
        public ValueAnimator progressAnimator;

        @Override
        public void onStart2() {
        }

        @Override
        public void onSourceChanged(VideoItem old, VideoItem newPlayItem) {


            // An unavailable new item is skipped by advancing the controller. Otherwise the
            // next-lesson overlay is inflated into businessLayout and the countdown starts,
            // ticking every second through UPDATE_COUNTDOWN_MSG.
            if (newPlayItem != null && !newPlayItem.isAvailable()) {
                if (mPlayerController != null) {
                    mPlayerController.next();
                }
            } else {

                handler.sendEmptyMessage(MessageHandler.MsgCode.SHOW_TOP_BAR);
                handler.sendEmptyMessage(MessageHandler.MsgCode.SHOW_PLAY_STATE);

                // Inflating with attachToRoot true returns businessLayout itself, so the lookups
                // below search the whole business container.
                ViewGroup businessView = (ViewGroup) LayoutInflater.from(context).inflate(com.baidu.chengpian.uniformcomponent.R.layout.view_pb_play_next, businessLayout, true);
                nextDescView = businessView.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_next_desc);
                replayView = businessView.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_replay);
                nextDescView.setText("即将播放下一节课 " + countdown + "s");
                replayView.setOnClickListener(new AutoClickListener());
                handler.sendEmptyMessageDelayed(MessageHandler.MsgCode.UPDATE_COUNTDOWN_MSG, 1000);

            }

        }

        /**
         * Refreshes the title, fades the lock icon in and syncs the play overlay with the paused
         * state.
         */
        @Override
        public void onPause2() {
            titleView.setText(mPlayerController.getTitle());
            handler.sendEmptyMessage(MessageHandler.MsgCode.SHOW_TOP_BAR);
            handler.sendEmptyMessage(MessageHandler.MsgCode.SHOW_PLAY_STATE);

        }

        /**
         * Resets the control state: times and progress go to zero, business overlays are cleared,
         * the countdown stops and returns to 5, and auto-hide is cancelled while the play overlay
         * is re-synced. Any exception ends the reset early without propagating.
         */
        @Override
        public void onPlayStateChanged(int playState) {
            try {
                progressView.setProgress(0.0F);
                progressText.setText("00:00");
                totalText.setText("00:00");
                centerProgressText.setText("00:00");
                centerTotalText.setText("00:00");

                businessLayout.removeAllViews();
                handler.removeMessages(MessageHandler.MsgCode.UPDATE_COUNTDOWN_MSG);
                nextDescView = null;
                replayView = null;
                countdown = 5;
                handler.removeMessages(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
                handler.sendEmptyMessage(MessageHandler.MsgCode.SHOW_BOTTOM_BAR);
                titleView.setText(mPlayerController.getTitle());

            } catch (Exception e) {
            }

        }

        /**
         * Replaces the business overlays with a tagged error view. The tag lets replayVideo and
         * the HIDE_BOTTOM_BAR handler find it, and tapping it retries through
         * ErrorRetryClickListener.
         */
        @Override
        public void onError(int errorCode) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            if (loadingLayout != null) {
                loadingLayout.setVisibility(GONE);
                fullscreenBtn.setVisibility(GONE);
                setProgressEnable(true);
            }
            handler.sendEmptyMessage(MessageHandler.MsgCode.SHOW_TOP_BAR);
            handler.sendEmptyMessage(MessageHandler.MsgCode.SHOW_PLAY_STATE);

            businessLayout.removeAllViews();
            View errorLayout = LayoutInflater.from(context).inflate(com.baidu.chengpian.uniformcomponent.R.layout.view_pbvideo_error, businessLayout, false);
            // Inflated with attachToRoot false, so the returned view is the error layout itself,
            // which is tagged and then added explicitly.
            errorLayout.setTag(MessageHandler.MsgCode.TAG_VIDEO_ERROR_VIEW);

            businessLayout.addView(errorLayout);
            errorLayout.setOnClickListener(new ErrorRetryClickListener());
            String o = App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "hp" : "sp";
            String docId = playerData != null ? playerData.docId : "";
            BdStatisticsService.getInstance().sendEvent("10027", "act_id", "10027", "isLandscape", o, "docId", docId, "from", getFrom());
            if (coverImage != null) {
                coverImage.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Selects the centre icon, the state that onVideoPrepared and switchOrientationLayout read
         * as started, and clears the loading overlay.
         */
        @Override
        public void onVideoStart(VideoItem nextItem) {

            if (progressAnimator != null) {
                progressAnimator.pause();
            }

            if (loadingLayout != null) {
                loadingLayout.setVisibility(GONE);
                if (loadingAnimation != null) {
                    loadingAnimation.cancelAnimation();
                }
                setProgressEnable(true);
            }


            playPauseIcon.setSelected(true);
        }

        /**
         * Clears the icon's selection. In portrait the icon stops taking clicks and the overlay
         * follows the controller state; in landscape the icon stays clickable. The cover is hidden
         * and the fullscreen button is re-evaluated.
         */
        @Override
        public void onVideoEnd(VideoItem lastItem) {
            if (loadingLayout != null) {
                loadingLayout.setVisibility(GONE);
                setProgressEnable(true);
            }

            if (progressAnimator != null) {
                progressAnimator.start();
            }
            setShowLanscapeView();
            if (playPauseIcon != null) {
                playPauseIcon.setSelected(false);
                if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    playPauseIcon.setClickable(false);
                    if (mPlayerController != null) {
                        if (mPlayerController.isPlaying()) {

                            playPauseLayout.setVisibility(View.GONE);

                        } else {

                            playPauseLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    playPauseIcon.setClickable(true);
                }
            }

            if (coverImage != null) {
                coverImage.setVisibility(GONE);
            }

        }

        /**
         * Shows loading and disables seeking while the controller is playing, or while the icon is
         * not yet selected. A paused controller shows the play overlay instead.
         */
        @Override
        public void onVideoPrepared(VideoItem currentItem) {
            if (loadingLayout != null) {
                if (mPlayerController != null) {
                    if (mPlayerController.isPlaying()) {
                        playPauseLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(VISIBLE);
                        if (loadingAnimation != null) {
                            loadingAnimation.playAnimation();
                        }
                        setProgressEnable(false);


                    } else if (mPlayerController.isPaused()) {
                        playPauseLayout.setVisibility(View.VISIBLE);

                    }
                }
                LogUtils2.log("--------mPlayOrPauseIv.isSelected(): " + playPauseIcon.isSelected());
                if (!playPauseIcon.isSelected() && loadingLayout != null) {
                    loadingLayout.setVisibility(VISIBLE);
                    if (loadingAnimation != null) {
                        loadingAnimation.playAnimation();
                    }
                    setProgressEnable(false);

                }

            }
            if (progressAnimator != null) {
                progressAnimator.pause();
            }

            try {
                String docId = playerData != null ? playerData.docId : "";
                BdStatisticsService.getInstance().sendEvent("10026", "act_id", "10026", "docId", docId, "from", getFrom());

            } catch (Exception e) {
            }
        }

        /**
         * The first progress hides any loading overlay. The bottom labels update only while the
         * centre seek preview is hidden, so a drag in progress is not overwritten.
         */
        @Override
        public void onProgressUpdate(VideoItem item, float current, long total, float progress, int speed) {
            long currentPosition = (long) current;

            if (loadingLayout != null && loadingLayout.getVisibility() != GONE) {

                loadingLayout.setVisibility(GONE);
                setProgressEnable(true);
            }
            LogUtils2.log("-----currenpOSSSS222222：" + " wholeTime:" + total + " currentPercent:" + progress + "  currentPosition:" + currentPosition);
            progressView.setProgress(progress);
            if (centerProgressLayout.getVisibility() != VISIBLE) {
                progressText.setText(formatTime(currentPosition));
                totalText.setText(formatTime(total));
            }

            position = total;
            // Centre labels, event 7549 and hiding the cover happen only when the position jumps
            // by 3 or more from the value stored in the tag. With a stored 40, a new 41 just
            // stores 41 and returns, while 45 goes on. The first update has no tag, so it always
            // passes.
            if (centerProgressText.getTag() != null) {
                long tag = (long) centerProgressText.getTag();
                long chaju = Math.abs(tag - currentPosition);

                if (chaju < 3) {
                    centerProgressText.setTag(currentPosition);
                    return;
                }
            }


            String from = getFrom();
            String o = App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "hp" : "sp";
            BdStatisticsService.getInstance().sendEvent("7549", "act_id", "7549", "isLandscape", o, "from", from);
            centerProgressText.setText(formatTime(currentPosition));
            centerTotalText.setText(formatTime(total));
            centerProgressText.setTag(currentPosition);

            if (coverImage != null) {
                coverImage.setVisibility(View.GONE);
            }

        }

        /**
         * Despite the name, it has side effects: it shows the cover, cancels auto-hide and
         * SHOW_COVER_STATE, and sets coverLayout's alpha to 0 through HIDE_COVER_STATE. It always
         * returns false.
         */
        @Override
        public boolean isPlaying2() {
            if (coverImage != null) {
                coverImage.setVisibility(VISIBLE);
            }
            handler.removeMessages(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
            handler.removeMessages(MessageHandler.MsgCode.SHOW_COVER_STATE);

            handler.sendEmptyMessage(MessageHandler.MsgCode.HIDE_COVER_STATE);
            return false;
        }

        @Override
        public void onSeek(VideoItem item, long position) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
        }
    }

    /**
     * 隐藏底部进度条布局
     */
    public void setProgressBarHide() {

        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }

    }

    /**
     * True from switchOrientationLayout(true) until the end of the following
     * onConfigurationChanged.
     */
    public boolean landscapeSwitched;

    /**
     * commonPage with a landscape-capable item wins; otherwise playerData.videoData decides, and
     * without it nothing changes. The fullscreen button shows only in portrait, and each showing
     * sends event 10030. fullscreenBtnHp is kept INVISIBLE there, so it still holds its space.
     */
    public void setShowLanscapeView() {
        boolean supportLandscape;
        if (commonPage && currentItem != null && currentItem.isSupportLandscape()) {
            supportLandscape = true;
        } else {
            if (playerData == null || playerData.videoData == null) {
                return;
            }
            supportLandscape = playerData.videoData.isSupportLanscape;
        }
        if (fullscreenBtn == null) {
            return;
        }
        if (supportLandscape) {
            if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullscreenBtnHp.setVisibility(GONE);


                fullscreenBtn.setVisibility(View.GONE);

            } else {
                fullscreenBtnHp.setVisibility(View.INVISIBLE);


                fullscreenBtn.setVisibility(View.VISIBLE);

                String docId = playerData != null ? playerData.docId : "";
                BdStatisticsService.getInstance().sendEvent("10030", "act_id", "10030", "docId", docId, "from", getFrom());
            }
        } else {
            // 隐藏全屏按钮
            fullscreenBtn.setVisibility(GONE);
            fullscreenBtnHp.setVisibility(GONE);
        }

    }

    /**
     * Landscape only: shows the top bar at a fixed 63dp height, the same distance initTopAnimators
     * slides, and shows the back button.
     */
    public void showTopView() {


        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (topOperate != null) {
                topOperate.setVisibility(VISIBLE);
                ViewGroup.LayoutParams layoutParams = topOperate.getLayoutParams();
                layoutParams.height = DensityUtils2.dp2px(63f);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                topOperate.setLayoutParams(layoutParams);
            }
            if (backImage != null) {
                backImage.setVisibility(VISIBLE);
            }


        }
    }

    /**
     * Owner means playerData.isOwner equals 1; with no playerData the user counts as not the
     * owner.
     */
    public final boolean isOwner() {

        return playerData != null && playerData.isOwner == 1;

    }

    /**
     * Back only requests sensor portrait and does not leave the page. The rotation then restores
     * the original layout through onConfigurationChanged.
     */
    public final void onBackClick(View view) {


        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            String from = getFrom();
            BdStatisticsService.getInstance().sendEvent("7547", "act_id", "7547", "position", "back", "from", from);

        }
    }

    /**
     * The action label comes from the icon's selection before playOrPause runs, so it reflects the
     * state at the moment of the click.
     */
    public final void onPlayClick(View view) {
        String act = "pause";
        if (playPauseIcon.isSelected()) {
            act = "play";
        }


        if (mPlayerController != null) {

            mPlayerController.playOrPause();
            String o = App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "hp" : "sp";
            boolean isWifi = NetworkUtils2.isWifi(ProtocolManager.getInstance().getHostProvider().getAppContext());
            try {
                String docId = playerData != null ? playerData.docId : "";
                BdStatisticsService.getInstance().sendEvent("10025",
                        "act_id", "10025",
                        "isLandscape", o, "is_wifi", isWifi,
                        "is_play", act, "position", "zxj", "docId", docId, "from", getFrom());
            } catch (Exception e) {
            }

        }


    }

    /**
     * The hide message is handled after this method returns, when the picker is already visible.
     * The handler therefore re-posts it every 5 s until the picker closes.
     */
    public final void onSpeedClick(View view) {
        handler.sendEmptyMessage(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
        speedLayout.setVisibility(View.VISIBLE);
        BdStatisticsService.getInstance().sendEvent("7545", "act_id", "7545", "from", getFrom());
    }

    /**
     * Cancels auto-hide before the rotation; onConfigurationChanged posts a fresh one after moving
     * the view.
     */
    public final void onFullscreenClick(View view) {
        if (context instanceof Activity) {
            handler.removeMessages(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            String docId = playerData != null ? playerData.docId : "";
            BdStatisticsService.getInstance().sendEvent("10031", "act_id", "10031", "docId", docId, "from", getFrom());
        }
    }

    /**
     * A null tag means sound is on. Muting saves the live level in lastVoice and sets 0, and
     * unmuting restores lastVoice. At level 7, a mute sets 0 with lastVoice 7, and the next click
     * sets 7 again. Both the system stream and CpMediaPlayManager receive the value.
     */
    public final void onVoiceClick(View view) {

        try {
            String docId = playerData != null ? playerData.docId : "";
            BdStatisticsService.getInstance().sendEvent("10024", "act_id", "10024", "docId", docId, "from", getFrom());

        } catch (Exception e) {
        }
        Object tag = voiceToggle.getTag();

        if (tag == null) {
            lastVoice = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            voiceToggle.setTag("close");
            currentVolume = 0;

            voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_close);

        } else {
            voiceToggle.setTag(null);
            currentVolume = lastVoice;
            voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_open);
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        CpMediaPlayManager.getInstance().setVolume(currentVolume);
        LogUtils2.log("-----3--mCurrentVoice:" + currentVolume);
        String o = App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "hp" : "sp";
        BdStatisticsService.getInstance().sendEvent("7543", "act_id", "7543", "isLandscape", o, "isVoice", currentVolume == 0 ? 0 : 1, "from", getFrom());


    }

    /**
     * Locking shows lockView, whose taps go to toggleTopBar, and hides the bars. Unlocking removes
     * it and re-syncs the play overlay.
     */
    public final void onLockClick(View view) {

        if (lockIcon.isSelected()) {
            lockIcon.setSelected(false);
            lockView.setVisibility(View.GONE);

            handler.sendEmptyMessage(MessageHandler.MsgCode.SHOW_BOTTOM_BAR);

        } else {
            lockIcon.setSelected(true);
            lockView.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
        }
    }

    /**
     * Replay button of the next-lesson overlay; it notifies the host with true.
     */
    private class AutoClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

            onAutoClick(true);
        }
    }

    /**
     * Clears the error view, shows loading and the controls, then calls playOrPause to retry.
     */
    private class ErrorRetryClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

            businessLayout.removeAllViews();
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
                if (loadingAnimation != null) {
                    loadingAnimation.playAnimation();
                }
            }
            showTopBar();
            updateControlVisibility(true);
            if (mPlayerController != null) {
                mPlayerController.playOrPause();
            }
        }
    }

    // 进度条拖动时显示中间的进度
    private class ProgressPointActionListener implements VideoPlayerCpProgressView.OnPointActionListener {
        @Override
        public void onSeekStart() {
            handler.removeMessages(MessageHandler.MsgCode.HIDE_BOTTOM_BAR);
            centerProgressLayout.setVisibility(VISIBLE);
        }

        @Override
        public void onSeeking(float percent) {
            long current = (long) (percent * position);
            centerProgressText.setText(formatTime(current));
            centerTotalText.setText(formatTime(position));
            progressText.setText(formatTime(current));
        }

        @Override
        public void onSeekEnd(float percent) {
            centerProgressLayout.setVisibility(GONE);
            handler.sendEmptyMessageDelayed(MessageHandler.MsgCode.HIDE_BOTTOM_BAR, 5 * 1000);
            if (mPlayerController != null) {
                mPlayerController.seekTo(percent);
            }
        }

        @Override
        public void onTouchRelease() {
            centerProgressLayout.setVisibility(GONE);
        }
    }

    // 手势层：单击切换操作栏，滑动调节音量和亮度
    private class CoverEventListener implements VideoPlayerCoverLayout.OnCoverEventListener {
        @Override
        public void onTap() {
            if (bottomVisible) {
                togglePlayState();
            } else {
                togglePlayback();
            }
        }

        @Override
        public void onRightSwipeUp() {
            increaseVolume(false);
        }

        @Override
        public void onRightSwipeDown() {
            decreaseVolume(false);
        }

        @Override
        public void onLeftSwipeUp() {
            // Each swipe event moves brightness by 0.02, clamped to the range 0..1; 0.99 plus 0.02
            // gives 1.
            onLightChange(Math.min(1f, brightness + 0.02f));
        }

        @Override
        public void onLeftSwipeDown() {
            onLightChange(Math.max(0f, brightness - 0.02f));
        }

        @Override
        public void onCenterSwipeUp(float deltaX) {
        }

        @Override
        public void onCenterSwipeDown(float deltaX) {
        }

        @Override
        public void onGestureStart(int position) {
        }

        /**
         * Changes brightness for this activity's window only, not the system setting. The line
         * view uses the 0..255 scale, so 0.5 becomes 127.
         */
        public void onLightChange(float percent) {
            brightness = percent;
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.screenBrightness = brightness;
            ((Activity) context).getWindow().setAttributes(params);
            lightLine.refresh((int) (brightness * 255));
            setOperateVisibility(true, false, false);
        }

        @Override
        public void onGestureEnd(int position) {
            setOperateVisibility(false, false, false);
        }
    }

    // 系统音量变化时同步音量条和图标
    private class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Keeps currentVolume, the volume line and the mute tag in step with volume changes
            // made outside the player, such as hardware keys.
            if (audioManager == null || intent == null
                    || !"android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                return;
            }
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            voiceLine.refresh(currentVolume);
            if (currentVolume == 0) {
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_close);
                voiceToggle.setTag("close");
                voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_close);
            } else {
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_open);
                voiceToggle.setTag(null);
                voiceToggle.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_cp_voice_open);
            }
        }
    }

    /**
     * Added to the show animator; it makes bottomLayout visible as each slide-in starts.
     */
    private class SlideAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationStart(Animator animation) {
            bottomLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Makes the lock icon visible at the start of a fade-in, but only in landscape. In portrait
     * the alpha changes on an icon that stays hidden.
     */
    private class ShowAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationStart(Animator animation) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lockIcon.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Sets the icon GONE once the fade-out ends, so it no longer takes clicks.
     */
    private class HideAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            lockIcon.setVisibility(GONE);
        }
    }

    public Animation fadeInAnimation;

    // 操作栏显示/隐藏、倒计时等消息
    private class MessageHandler extends Handler {

        public MessageHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MsgCode.SHOW_BOTTOM_BAR:
                    dealShowBottomBar();
                    break;
                case MsgCode.UPDATE_COUNTDOWN_MSG:
                    updateCountdownView();
                    break;

                // Auto-hide is postponed in 5 s steps while the speed picker or loading overlay is
                // visible, or while businessLayout is visible without a visible error view.
                case MsgCode.HIDE_BOTTOM_BAR:
                    if (speedLayout != null && speedLayout.getVisibility() == VISIBLE) {
                        sendEmptyMessageDelayed(MsgCode.HIDE_BOTTOM_BAR, 5 * 1000);

                        return;
                    }
                    if (loadingLayout != null && loadingLayout.getVisibility() == VISIBLE) {
                        sendEmptyMessageDelayed(MsgCode.HIDE_BOTTOM_BAR, 5 * 1000);
                        return;
                    }
                    if (businessLayout != null && businessLayout.getVisibility() == VISIBLE) {

                        View view = businessLayout.findViewWithTag(MsgCode.TAG_VIDEO_ERROR_VIEW);
                        if (view == null || view.getVisibility() != VISIBLE) {
                            sendEmptyMessageDelayed(MsgCode.HIDE_BOTTOM_BAR, 5 * 1000);
                            return;
                        }

                    }

                    // Otherwise it fades the lock icon in landscape, hides the bottom controls and
                    // makes the play overlay INVISIBLE while playing.
                    if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        hideTopBar();
                    }
                    updateControlVisibility(false);
                    if (mPlayerController != null) {

                        if (mPlayerController.isPlaying()) {

                            playPauseLayout.setVisibility(INVISIBLE);

                        }
                    }
                    break;

                // SHOW_PLAY_STATE and SHOW_BOTTOM_BAR run the same code.
                case MsgCode.SHOW_PLAY_STATE:
                    dealShowBottomBar();
                    break;
                case MsgCode.SHOW_TOP_BAR:
                    showTopBar();
                    break;

                case MsgCode.SHOW_COVER_STATE:
                    if (coverLayout != null) {
                        coverLayout.setAlpha(1f);
                    }
                    break;
                case MsgCode.HIDE_COVER_STATE:
                    if (coverLayout != null) {

                        coverLayout.setAlpha(0f);
                    }
                    break;

            }
        }

        /**
         * All message codes share one handler, so each must stay distinct. TAG_VIDEO_ERROR_VIEW is
         * a view tag, not a message code.
         */
        class MsgCode {
            private static final int SHOW_BOTTOM_BAR = 1;
            private static final int UPDATE_COUNTDOWN_MSG = 4;
            private static final int HIDE_BOTTOM_BAR = 3;
            private static final String TAG_VIDEO_ERROR_VIEW = "tag_video_error_view";
            private static final int SHOW_PLAY_STATE = 2;
            private static final int SHOW_TOP_BAR = 5;
            private static final int SHOW_COVER_STATE = 6;
            private static final int HIDE_COVER_STATE = 7;
        }

        /**
         * Each tick decrements, shows the value and reschedules. Starting from 5, it shows 4, 3,
         * 2, 1, 0 over five seconds, and the sixth tick calls onAutoClick(false). Ticking stops
         * quietly if nextDescView has been cleared.
         */
        private void updateCountdownView() {
            if (countdown <= 0) {
                onAutoClick(false);
                return;
            }
            if (nextDescView != null) {
                countdown--;
                nextDescView.setText("即将播放下一节课 " + countdown + "s");
                handler.sendEmptyMessageDelayed(MsgCode.UPDATE_COUNTDOWN_MSG, 1000);
            }

        }

        /**
         * Only syncs the play overlay: it is hidden while playing in both orientations, and shown
         * when not playing only in portrait.
         */
        private void dealShowBottomBar() {
            if (mPlayerController != null) {
                if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    if (mPlayerController.isPlaying()) {

                        playPauseLayout.setVisibility(View.GONE);

                    } else {

                        playPauseLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mPlayerController.isPlaying()) {

                        playPauseLayout.setVisibility(View.GONE);

                    }
                }
            }
        }
    }

}
