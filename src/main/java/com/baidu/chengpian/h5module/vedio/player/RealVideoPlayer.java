/*
 * A FrameLayout that hosts the player surface and its overlay controls for a PlayerController. The
 * constructor binds every view, then fills the speed list and reads the starting brightness and
 * volume, then wires the listeners, in that order because each step uses what the previous one
 * set. Playback starts through play(), and either play() or attaching to a window fetches the
 * controller from VideoPlayerManager and registers the inner PlayerWatcher. PlayerWatcher's
 * callbacks drive the progress, loading, error and play-next views. Bar and overlay timing go
 * through playerHandler messages, visibility flags keep show and hide from animating twice, and
 * window-level requests are forwarded to callBack.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.baidu.chengpian.base.video.view.VideoPlayerLineView;
import com.baidu.chengpian.base.video.view.VideoPlayerLockView;
import com.baidu.chengpian.base.video.view.VideoPlayerProgressView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import model.LabelConfig;

import stats2.ProtocolManager;

import callback.PlayCallback;

import app.tab2.StateListener;

import player2.PlayerController;
import player2.VideoItem;
import player2.VideoPlayerManager;

import app.image.ImageLoader2;

import app.statusbar.StatusBarHelper;

/**
 * 视频播放器控件
 */
public class RealVideoPlayer extends FrameLayout implements PlayCallback {

    /**
     * Message codes handled by PlayerHandler. PlayerWatcher also sends 2, 6 and 7 as literals,
     * which are SHOW_CONTROLS, HIDE_OPERATE and ADD_VIEW.
     */
    static final int HIDE_LOCK = 1;              // 显示控制栏，3秒后自动隐藏
    static final int SHOW_CONTROLS = 2;          // 显示控制栏
    static final int HIDE_CONTROLS = 3;          // 隐藏控制栏
    public static final int AUTO_NEXT = 4;       // 自动播放下一个的倒计时
    public static final int FINIHS_OTHER = 5;    // 取消自动隐藏控制栏
    public static final int HIDE_OPERATE = 6;    // 隐藏调节视图
    public static final int ADD_VIEW = 7;        // 从父布局移除播放器

    /**
     * Several paths cast this straight to Activity, including initViews inside the constructor, so
     * the player expects an Activity context.
     */
    public final Context context;               // 上下文环境

    /**
     * Created during field initialisation, before the constructor body runs, on the looper of the
     * thread that builds the view.
     */
    @SuppressLint("HandlerLeak")
    public Handler playerHandler = new PlayerHandler(this, Looper.myLooper());

    public ViewGroup bottomOperateLayout;  // 底部操作区域容器
    public RelativeLayout speedLayout;     // 倍数控制区域
    public LinearLayout diyLayout;         // 自定义视图区域
    public RecyclerView speedRecycler;     // 倍速列表容器

    public LinearLayout lightOperateLayout;         // 亮度调节区域
    public VideoPlayerLineView lightLineView;       // 亮度进度条
    public LinearLayout voiceOperateLayout;         // 音量调节区域
    public VideoPlayerLineView voiceLineView;       // 音量进度条
    public ImageView voiceIcon;                     // 音量图标

    public LinearLayout progressOperateLayout;      // 播放进度调节区域
    public TextView operateCurrentText;                 // 当前进度文本
    public TextView operateTotalText;                   // 总进度文本
    public View topBar;                     // 顶部操作栏

    public FrameLayout businessLayout;      // 业务视图容器
    public View loadingLayout;              // 加载状态布局

    /**
     * 控制区域可见状态标记
     */
    public boolean controlsVisible = true;         // 锁定按钮可见标志
    /**
     * Guards showControls and hideControls in the same way controlsVisible guards showLockButton
     * and hideLockButton. Both start true because the bars begin laid out and visible.
     */
    public boolean bottomControlsVisible = true;   // 底部控制栏可见标志

    public TextView speedText;                      // 当前倍数显示文本
    public TextView splitText;

    /**
     * 音量设置相关变量
     */
    public float screenBrightness;   // 屏幕亮度
    /**
     * Upper clamp for increaseVolume and the range given to the voice bar.
     */
    public int maxVolume;           // 最大音量
    /**
     * Stream volume read at construction; toggleVoice falls back to it and resetVoice restores it.
     */
    public int initialVolume;       // 初始音量
    /**
     * Re-read from the stream after each key or swipe step; a value of 0 is what resetVoice treats
     * as muted.
     */
    public int currentVolume;       // 当前音量
    /**
     * Written when toggleVoice mutes, cleared when the volume keys reach 0, and read back when
     * toggleVoice unmutes.
     */
    public int volumeBeforeMute;    // 静音前的音量

    public AudioManager audioManager;  // 音频管理器

    public ImageView playPauseButton;
    public TextView progressText;
    public TextView totalText;
    public TextView centerProgressText;
    public TextView centerSplitText;
    public TextView centerTotalText;

    public ImageView fullscreenButton;

    public ImageView voiceToggleButton;
    public ImageView lockButton;
    public VideoPlayerProgressView progressView;

    // 业务组件引用
    public List<LabelConfig> speedList;
    public SpeedAdapter speedAdapter;
    public TextView qualityText;
    public PlayerView playerView;
    public ImageView defaultCoverImage;
    // 播放控制回调接口
    public PlayCallback callBack;
    public VideoPlayerCoverLayout coverLayout;
    public VideoPlayerLockView lockView;

    // 组件动画对象
    public ObjectAnimator topShowAnimator;
    public ObjectAnimator topHideAnimator;

    public ObjectAnimator bottomShowAnimator;
    public ObjectAnimator bottomHideAnimator;

    public ObjectAnimator lockShowAnimator;
    public ObjectAnimator lockHideAnimator;

    // 播放控制器
    public PlayerController mPlayerController;

    public View centerProgressLayout;

    public View replayView;
    /**
     * Seconds left before auto-next. PlayerHandler lowers it on each AUTO_NEXT, and
     * onPlayStateChanged resets it to 5.
     */
    public int countdown = 5;

    public ImageView backButton;
    public TextView titleText;

    // 视频总时长
    public long totalDuration;

    // 初始化时窗口的系统 UI 可见性
    public int originalUiVisibility;

    // 加载布局显示后是否已收到过一次进度回调
    public boolean hideloading;

    // 进度条是否已移到底部操作栏
    public boolean isBottomBarMoved;

    // 播放器监听接口
    public PlayerWatchListener watchListener;

    /**
     * Looked up and configured on the first onVideoPrepared and null until then, which is why
     * onVideoStart checks it.
     */
    public LottieAnimationView loadingAnimation;

    public RealVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public RealVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initState uses views bound in initViews, and setupListeners uses the speedAdapter created in
     * initState, so these three calls must stay in this order.
     */
    public RealVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
        initState();
        setupListeners();
    }

    private void initState() {
        // Five speeds from 0.5X to 2.0X; 1.0X is the only entry built with the extra true flag.
        speedList = new ArrayList<LabelConfig>();
        speedList.add(new LabelConfig("0.5X", 0.5f));
        speedList.add(new LabelConfig("0.75X", 0.75f));
        speedList.add(new LabelConfig("1.0X", 1.0f, true));
        speedList.add(new LabelConfig("1.5X", 1.5f));
        speedList.add(new LabelConfig("2.0X", 2.0f));
        speedAdapter = new SpeedAdapter(context, speedList);
        // The adapter is attached here, before setupListeners registers its item-click callback.
        speedRecycler.setAdapter(speedAdapter);

        try {
            // SCREEN_BRIGHTNESS runs 0..255 and is turned into the 0..1 window value; for example,
            // 128 gives about 0.502. If the setting cannot be read, the value falls back to 1 and
            // setData is skipped.
            int value = Settings.System.getInt(this.context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            screenBrightness = (float) value / 255f;
            if (screenBrightness > 1.0f) {
                screenBrightness = 1.0f;
            }
            lightLineView.setData(255, value);
        } catch (Exception e) {
            e.printStackTrace();
            screenBrightness = 1;
        }
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The stream is set to the level just read, so its volume does not change.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            voiceLineView.setData(maxVolume, currentVolume);
            // A tag of "close" marks muted and a null tag marks sound on; toggleVoice and the
            // volume step methods keep the same convention.
            if (currentVolume == 0) {
                voiceToggleButton.setTag("close");
                voiceToggleButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_close);
            } else {
                voiceToggleButton.setTag(null);
                voiceToggleButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_open);
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        // Method references bind each control to its handler below. The cover and the progress bar
        // get separate listener classes that work through this player's public fields.
        playPauseButton.setOnClickListener(this::onPlayPauseClick);
        progressView.setPointActionListener(new PointActionListener(this));
        speedText.setOnClickListener(this::showSpeedList);
        fullscreenButton.setOnClickListener(this::requestLandscape);
        voiceToggleButton.setOnClickListener(this::toggleVoice);
        coverLayout.setCoverEventListener(new CoverEventListener(this));
        lockButton.setOnClickListener(this::toggleLock);
        lockView.setOnClickListener(this::toggleLockButton);
        speedLayout.setOnClickListener(this::hideSpeedList);

        speedAdapter.setOnSpeedItemClick(this::setSpeed);
        // Reports autoplay as on to the hosting context, if it implements OnOperateClickListener.
        onAutoClick(true);
    }

    public void setCallBack(PlayCallback callBack) {
        this.callBack = callBack;
    }

    private void initViews(Context context) {
        // Inflating with this view as root adds the layout's children directly to the player. Ids
        // come from two R classes, and any id the inflated layout lacks leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.layout_pb_video_player, this);

        playerView = findViewById(R.id.ppt_pv_surface); // 播放器
        defaultCoverImage = findViewById(R.id.ppt_video_default_iv); // 默认封面图

        // 底部操作区域
        bottomOperateLayout = this.findViewById(R.id.ll_bottom_operate);
        playPauseButton = this.findViewById(R.id.iv_play_or_pause);  // 播放按钮
        progressText = this.findViewById(R.id.tv_progress); // 进度
        splitText = this.findViewById(R.id.tv_split); // 分隔符
        totalText = this.findViewById(R.id.tv_total);  // 总时长
        diyLayout = this.findViewById(R.id.ll_diy);  // 自定义视图
        speedText = this.findViewById(R.id.tv_speed);  // 倍速
        qualityText = this.findViewById(R.id.tv_quality);  // 清晰度

        fullscreenButton = this.findViewById(R.id.iv_change_whole);  // 全屏
        progressView = this.findViewById(R.id.pv_progress_line);  // 进度条
        voiceToggleButton = this.findViewById(R.id.ppt_voice_open_close_iv);  // 音量
        speedLayout = this.findViewById(R.id.rl_speed_layout); // 倍速列表
        speedRecycler = this.findViewById(R.id.rv_speed_container); // 倍速列表
        speedRecycler.setLayoutManager(new LinearLayoutManager(this.context)); // 倍速列表布局
        lockButton = this.findViewById(R.id.iv_lock); // 锁定按钮
        lockView = this.findViewById(R.id.lv_lock_cover); // 锁定遮罩
        coverLayout = this.findViewById(R.id.cl_finger_operate); // 覆盖层(手指操作区域)

        lightOperateLayout = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.ll_operate_light);// 亮度调节布局
        lightLineView = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.lv_light); // 亮度进度条
        voiceOperateLayout = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.ll_operate_voice); // 音量调节布局
        voiceLineView = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.lv_voice); // 音量进度条
        voiceIcon = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.iv_voice); // 音量图标
        progressOperateLayout = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.ll_operate_progress); // 进度调节布局
        operateCurrentText = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_operate_current); // 当前播放进度
        operateTotalText = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_operate_total); // 总播放进度

        businessLayout = this.findViewById(R.id.fl_business_layout); // 业务展示视图

        topBar = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.rl_top_operate); // 顶部操作栏

        this.backButton = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.ppt_video_iv_back);
        this.titleText = this.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_ppt_video_title);

        centerProgressLayout = this.findViewById(R.id.ppt_progress_center_lin);
        centerProgressText = this.findViewById(R.id.tv_progress_center);
        centerSplitText = this.findViewById(R.id.tv_split_center);
        centerTotalText = this.findViewById(R.id.tv_total_center);

        loadingLayout = this.findViewById(R.id.ppt_loading_lin);

        topBar.setVisibility(VISIBLE);
        // Records the decor view's system UI flags as they were at construction time.
        originalUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();

        // Posting defers setupCompactLayout to a later turn of the UI thread's queue, after the
        // constructor has returned.
        this.post(this::setupCompactLayout); // 调整底部控制栏布局
    }

    /**
     * 设置调节区域可见性
     * 用于控制亮度、进度和音量调节区域的显示状态
     *
     * @param wantLight    是否显示亮度调节区域
     * @param wantProgress 是否显示进度调节区域
     * @param wantVolume   是否显示音量调节区域
     */
    public final void setOperateVisibility(boolean wantLight, boolean wantProgress, boolean wantVolume) {
        // All three overlays are set on every call, so showing one hides the other two.
        lightOperateLayout.setVisibility(wantLight ? VISIBLE : GONE);
        progressOperateLayout.setVisibility(wantProgress ? VISIBLE : GONE);
        voiceOperateLayout.setVisibility(wantVolume ? VISIBLE : GONE);
    }

    /**
     * 隐藏锁定按钮
     * 通过淡出动画隐藏锁定按钮
     */
    public final void hideLockButton() {
        // The flag is cleared before animating, so a second call during the fade returns at once.
        // HideAnimatorListener sets the button GONE when the fade ends.
        if (!controlsVisible) {
            return;
        }
        controlsVisible = false;

        // prepareLockAnimators ends any fade that is still running, so the hide starts from a
        // settled alpha.
        prepareLockAnimators();
        if (lockHideAnimator != null) {
            lockHideAnimator.start();
        }
    }

    /**
     * 隐藏控制栏
     * 根据屏幕方向决定是否隐藏顶部操作栏和锁定按钮
     */
    public final void hideControls() {
        // The flag is cleared even in portrait, where only the bottom bar moves.
        if (!bottomControlsVisible) {
            return;
        }
        bottomControlsVisible = false;

        // The bottom bar slides down by 60 dp in every orientation.
        prepareBottomAnimators();
        if (bottomHideAnimator != null) {
            bottomHideAnimator.start();
        }

        // 仅在横屏模式下隐藏顶部控制栏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the top bar also slides up, the host is told to hide its top bar, the
            // window enters full screen, and the lock button fades out.
            prepareTopAnimators();
            if (topHideAnimator != null) {
                topHideAnimator.start();
                hideTopBar();
                StatusBarHelper.enterFullScreen(context);
            }
            hideLockButton();
        }
    }

    /**
     * 准备顶部操作栏动画
     */
    private void prepareTopAnimators() {
        // The height is read on every call but used only when an animator is first created, so
        // later calls keep the first height read.
        float height = topBar.getHeight();

        // 创建顶部操作栏显示和隐藏动画
        if (topShowAnimator == null) {
            topShowAnimator = ObjectAnimator.ofFloat(topBar, "translationY", -height, 0);
        }
        if (topHideAnimator == null) {
            topHideAnimator = ObjectAnimator.ofFloat(topBar, "translationY", 0, -height);
        }

        // 结束正在运行的动画
        if (topShowAnimator != null && topShowAnimator.isRunning()) {
            // Ending a running animator jumps it to its end value, so the next start begins from a
            // settled position.
            topShowAnimator.end();
        }

        if (topHideAnimator != null && topHideAnimator.isRunning()) {
            topHideAnimator.end();
        }
    }

    /**
     * 准备底部控制栏动画
     * 初始化底部控制栏的显示和隐藏动画效果
     */
    public final void prepareBottomAnimators() {
        float density = getResources().getDisplayMetrics().density;
        // For example, a density of 3 gives a 180 px slide.
        float controlBarDistance = 60 * density;

        // 创建底部控制栏显示和隐藏动画
        if (bottomShowAnimator == null) {
            bottomShowAnimator = ObjectAnimator.ofFloat(bottomOperateLayout, "translationY",
                    controlBarDistance, 0);
        }
        if (bottomHideAnimator == null) {
            bottomHideAnimator = ObjectAnimator.ofFloat(bottomOperateLayout, "translationY",
                    0, controlBarDistance);
        }

        // 结束正在运行的动画
        if (bottomShowAnimator != null && bottomShowAnimator.isRunning()) {
            bottomShowAnimator.end();
        }
        if (bottomHideAnimator != null && bottomHideAnimator.isRunning()) {
            bottomHideAnimator.end();
        }
    }

    public void changeLock() {
        if (lockButton != null) {
            // Unlocks exactly as toggleLock does, without needing a click.
            lockButton.setSelected(false);
            lockView.setVisibility(GONE);
            if (playerHandler != null) {
                playerHandler.sendEmptyMessage(HIDE_LOCK);
            }
        }

    }

    /**
     * 横屏时：已锁定则显示锁定按钮，否则显示控制栏并切回竖屏
     */
    public void changePor() {
        // Only landscape acts here. While locked, just the lock button reappears; otherwise the
        // bars are shown and sensor portrait is requested. In portrait nothing happens.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (lockButton.isSelected()) {
                showLockButton();
            } else {
                if (context instanceof Activity) {
                    showControls();
                    //切为竖屏
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
        }
    }

    // 播放/暂停点击处理方法
    public final void onPlayPauseClick(View view) {
        // The label is taken before playOrPause toggles, so it records the state at the moment of
        // the click. onVideoStart selects the button and onVideoEnd clears it.
        String isPlay = playPauseButton.isSelected() ? "play" : "pause";
        if (mPlayerController != null) {
            mPlayerController.playOrPause();

            BdStatisticsService.getInstance().sendEvent("8636",
                    "act_id", "8636",
                    "is_wifi", NetworkUtils2.isWifiConnected(ProtocolManager.getInstance().getHostProvider().getAppContext()),
                    "is_play", isPlay,
                    "position", "zxj",
                    "istag", "\u8fde\u73af\u753b");
        }
    }

    // 显示倍速列表
    public final void showSpeedList(View view) {
        // The bars hide through the handler, so the hide runs after this method returns, while the
        // speed list appears at once.
        playerHandler.sendEmptyMessage(HIDE_CONTROLS);
        speedLayout.setVisibility(VISIBLE);
    }

    @Override
    public void hideTopBar() {
        // Forwards to callBack, and does nothing when none is set; showTopBar and the other
        // PlayCallback methods below work the same way.
        if (callBack != null) {
            callBack.hideTopBar();
        }
    }

    public final void requestLandscape(View view) {
        if (context instanceof Activity) {
            // A pending auto-hide is cancelled before rotation is requested, so the bars are not
            // hidden mid-rotation.
            playerHandler.removeMessages(HIDE_CONTROLS);
            //切为横屏
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * A null tag means sound is on. Muting saves the live stream volume, and unmuting restores
     * that saved value, or the starting volume (at least 1) when none was saved. Flag 0 means no
     * system volume UI is shown.
     */
    public final void toggleVoice(View view) {
        if (voiceToggleButton.getTag() == null) {
            volumeBeforeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            voiceToggleButton.setTag("close");
            currentVolume = 0;
            voiceToggleButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_close);
        } else {
            voiceToggleButton.setTag(null);
            // For example, a saved level of 7 restores 7; with nothing saved and an initialVolume
            // of 0, the unmute uses 1.
            currentVolume = volumeBeforeMute > 0 ? volumeBeforeMute : Math.max(1, initialVolume);
            voiceToggleButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_open);
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);

        BdStatisticsService.getInstance().sendEvent("8637",
                "act_id", "8637",
                "isVoice", currentVolume != 0 ? 1 : 0,
                "istag", "\u8fde\u73af\u753b");
    }

    public final void toggleLock(View view) {
        // The lock state is lockButton's selected flag, which changePor also reads. Locking shows
        // the lockView cover and hides the bars; unlocking removes the cover and shows the bars
        // for three seconds.
        if (lockButton.isSelected()) {
            lockButton.setSelected(false);
            lockView.setVisibility(GONE);
            playerHandler.sendEmptyMessage(HIDE_LOCK);
        } else {
            lockButton.setSelected(true);
            lockView.setVisibility(VISIBLE);
            playerHandler.sendEmptyMessage(HIDE_CONTROLS);
        }
    }

    public final void toggleLockButton(View view) {
        // While locked, taps on the cover only fade the lock button in or out.
        if (controlsVisible) {
            hideLockButton();
        } else {
            showLockButton();
        }
    }

    public final void hideSpeedList(View view) {
        speedLayout.setVisibility(GONE);
    }

    public final void setSpeed(String title, float speed) {
        // Without a controller nothing changes, and the speed list stays open.
        if (mPlayerController != null) {
            mPlayerController.setSpeed(speed);
            speedText.setText(title);
            speedLayout.setVisibility(GONE);
        }

    }

    public final void setupCompactLayout() {
        try {
            // Any failure, such as a layout param that is not LinearLayout.LayoutParams, is
            // swallowed, and isBottomBarMoved then stays false.
            fullscreenButton.setVisibility(GONE);

            diyLayout.setVisibility(GONE);
            lockButton.setVisibility(VISIBLE);
            splitText.setVisibility(VISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voiceToggleButton.getLayoutParams();
            layoutParams.rightMargin = DeviceUtils2.dpToPxGlobal(30);
            voiceToggleButton.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) playPauseButton.getLayoutParams();
            layoutParams.leftMargin = DeviceUtils2.dpToPxGlobal(36);
            playPauseButton.setLayoutParams(layoutParams);

            ViewGroup p = (ViewGroup) splitText.getParent();
            // The progress bar is first removed from the row that holds splitText, because a view
            // that still has a parent cannot be added to the first child of bottomOperateLayout.
            p.removeView(progressView);

            ViewGroup bottom = (ViewGroup) bottomOperateLayout.getChildAt(0);
            bottom.addView(progressView);

            // Immersive mode is applied to the window, and the top bar is kept visible.
            StatusBarHelper.setImmersiveMode(((Activity) context).getWindow());
            isBottomBarMoved = true;
            topBar.setVisibility(VISIBLE);
        } catch (Exception e) {
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controller is fetched here or in play(). The watcher is added on every attach and
        // removed in onDetachedFromWindow, and the screen is kept on while the player is attached.
        if (mPlayerController == null) {
            mPlayerController = VideoPlayerManager.getInstance();
            watchListener = new PlayerWatcher();
        }
        mPlayerController.addWatchListener(watchListener);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onAutoClick(boolean autoPlay) {
        // Only a context that implements OnOperateClickListener hears about autoplay changes.
        if (context instanceof OnOperateClickListener) {
            ((OnOperateClickListener) context).onAutoClickChanged(autoPlay);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pairs with the addWatchListener call in onAttachedToWindow.
        if (mPlayerController != null) {
            mPlayerController.removeWatchListener(watchListener);
        }
        super.onDetachedFromWindow();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed here and pass true, so the step happens without the on-screen
        // volume overlay; other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                increaseVolume(true);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                decreaseVolume(true);
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public final void decreaseVolume(boolean withAnimation) {
        try {
            // Steps down from the live stream volume rather than from currentVolume, then re-reads
            // what the system applied. For example, 1 becomes 0, and 0 stays 0.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1;
            if (currentVolume < 0) {
                currentVolume = 0;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            // A swipe passes false and shows the volume overlay; a key passes true and leaves it
            // hidden.
            if (!withAnimation) {
                setOperateVisibility(false, false, true);
                voiceLineView.refresh(currentVolume);
            }
            if (currentVolume == 0) {
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_close);
                voiceToggleButton.setTag("close");
                voiceToggleButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_close);
                // Reaching 0 this way clears the saved level, so a later unmute in toggleVoice
                // falls back to initialVolume, or to 1.
                volumeBeforeMute = 0;
            } else {
                voiceToggleButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_open);
                voiceToggleButton.setTag(null);
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_open);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将秒数解析为分钟数的字符串形式
     */
    public String parseMin(long sec) {
        // Minutes are never wrapped into hours: 59 gives "00", 125 gives "02", and 3725 gives
        // "62".
        long min = sec / 60;
        if (min == 0) {
            return "00";
        } else if (min < 10) {
            return "0" + min;
        } else {
            return min + "";
        }
    }

    /**
     * 将秒数解析为剩余秒数的字符串形式
     */
    public String parseSec(long sec) {
        // For example, 125 gives "05" and 59 gives "59".
        long sur = sec % 60;
        return sur < 10 ? "0" + sur : sur + "";
    }

    public void play(List<VideoItem> video, int index) {
        // The same setup as onAttachedToWindow, including registering the watcher.
        if (mPlayerController == null) {
            mPlayerController = VideoPlayerManager.getInstance();
            watchListener = new PlayerWatcher();
            mPlayerController.addWatchListener(watchListener);
        }
        try {
            // Only the first item's cover is loaded, whatever the index. An empty or null list
            // makes this throw; the catch ignores it, and play is still called.
            if (!TextUtils.isEmpty(video.get(0).getCoverUrl())) {
                ImageLoader2.getInstance().loadUrlWithPlaceholder(this.context, video.get(0).getCoverUrl(), -1, defaultCoverImage);
            }
        } catch (Exception e) {
        }
        // The controller receives the surface together with the whole list and the chosen index.
        mPlayerController.play(playerView, video, index);
    }

    public final void increaseVolume(boolean withAnimation) {
        try {
            // Steps up from the live stream volume and clamps at maxVolume; at the maximum the
            // level stays put.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1;
            if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            if (!withAnimation) {
                // Here the bar shows the requested level before the system value is re-read.
                // Unlike decreaseVolume, this method leaves volumeBeforeMute alone.
                voiceLineView.refresh(currentVolume);
                setOperateVisibility(false, false, true);
            }
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume == 0) {
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_close);
                voiceToggleButton.setTag("close");
                voiceToggleButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_close);
            } else {
                voiceIcon.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_open);
                voiceToggleButton.setTag(null);
                voiceToggleButton.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_pb_voice_open);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将时间转换为格式化的字符串
     */
    public final String formatTime(long time) {
        // Takes seconds: 125 gives "02:05" and 3725 gives "62:05".
        return parseMin(time) + ":" + parseSec(time);
    }

    public void removeHandlerCallBack() {
        if (playerHandler != null) {
            // Only the pending auto-hide is cancelled; other queued messages stay.
            playerHandler.removeMessages(HIDE_CONTROLS);
        }
    }

    public void resetVoice() {
        // When this player's tracked volume is 0, the stream goes back to the level read at
        // construction, which may itself be 0.
        if (currentVolume == 0 && audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, initialVolume, 0);
        }
    }

    /**
     * 显示锁定按钮
     * 通过淡入动画显示锁定按钮
     */
    public final void showLockButton() {
        // Mirrors hideLockButton. ShowAnimatorListener makes the button VISIBLE when the fade
        // starts.
        if (controlsVisible) {
            return;
        }
        controlsVisible = true;

        prepareLockAnimators();
        if (lockShowAnimator != null) {
            lockShowAnimator.start();
        }
    }

    /**
     * 显示控制栏
     * 根据屏幕方向决定是否显示顶部操作栏和锁定按钮
     */
    public final void showControls() {
        // Mirrors hideControls. In landscape the top bar slides back, the host is told to show its
        // top bar, full screen is left, and the lock button fades in; in portrait only the bottom
        // bar moves.
        if (bottomControlsVisible) {
            return;
        }
        bottomControlsVisible = true;

        prepareBottomAnimators();
        if (bottomShowAnimator != null) {
            bottomShowAnimator.start();
        }

        // 仅在横屏模式下显示顶部控制栏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prepareTopAnimators();
            if (topShowAnimator != null) {
                topShowAnimator.start();
                showTopBar();
                StatusBarHelper.exitFullScreen(context);
            }
            showLockButton();
        }
    }

    /**
     * Each animator is built once with a null target and then pointed at lockButton. The listener
     * classes read the target back from these two fields, so replacing the fields changes which
     * view those listeners touch.
     */
    public final void prepareLockAnimators() {
        // 创建锁定按钮显示动画
        if (lockShowAnimator == null) {
            lockShowAnimator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
            lockShowAnimator.addListener(new ShowAnimatorListener(this));
            lockShowAnimator.setTarget(lockButton);
        }

        // 创建锁定按钮隐藏动画
        if (lockHideAnimator == null) {
            lockHideAnimator = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
            lockHideAnimator.addListener(new HideAnimatorListener(this));
            lockHideAnimator.setTarget(lockButton);
        }

        // 结束正在运行的动画
        if (lockShowAnimator != null && lockShowAnimator.isRunning()) {
            lockShowAnimator.end();
        }
        if (lockHideAnimator != null && lockHideAnimator.isRunning()) {
            lockHideAnimator.end();
        }
    }

    @Override
    public void showTopBar() {
        if (callBack != null) {
            callBack.showTopBar();
        }
    }

    @Override
    public void setChangeViewVisiable(boolean isTrue) {
        if (callBack != null) {
            callBack.setChangeViewVisiable(isTrue);
        }
    }

    @Override
    public void setShareVisiable(boolean isTrue) {
        if (callBack != null) {
            callBack.setShareVisiable(isTrue);
        }
    }

    @Override
    public void showOrHideTopBg(boolean isTop) {
        if (callBack != null) {
            callBack.showOrHideTopBg(isTop);
        }
    }

    /**
     * Does nothing in this player.
     */
    @Override
    public void showPlayEndView(int currPosition, StateListener listener) {

    }

    /**
     * Receives playback callbacks from the controller it is registered with and updates the outer
     * player's views and handler directly.
     */
    public class PlayerWatcher implements PlayerWatchListener {

        public PlayerWatcher() {

        }

        @Override
        public void onStart2() {
        }

        @Override
        public void onSourceChanged(VideoItem oldItem, VideoItem newItem) {
            // When there is no next item, or the next item asks for a prompt, the bars and the
            // play-next view with its countdown are shown; otherwise the controller moves on at
            // once.
            if (newItem == null || newItem.needsNextPrompt()) {
                playerHandler.sendEmptyMessage(FINIHS_OTHER); //取消隐藏顶部和底部
                // FINIHS_OTHER first drops a pending hide, then 2 (SHOW_CONTROLS) brings the bars
                // back.
                playerHandler.sendEmptyMessage(2);    //显示顶部和底部

                // With attachToRoot set to true, inflate returns businessLayout itself, so the
                // replay view is looked up across the whole container.
                ViewGroup end = (ViewGroup) LayoutInflater.from(context).inflate(com.baidu.chengpian.uniformcomponent.R.layout.view_pb_play_next, businessLayout, true);
                replayView = end.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_replay);
                replayView.setOnClickListener(new ReplayClickListener(RealVideoPlayer.this));
                // The first AUTO_NEXT tick comes one second later. The countdown ends in next()
                // unless ReplayClickListener or onPlayStateChanged removes it first.
                playerHandler.sendEmptyMessageDelayed(AUTO_NEXT, 1000);
            } else if (mPlayerController != null) {
                mPlayerController.next();
            }
        }

        @Override
        public void onPause2() {
            // 更新标题
            titleText.setText(mPlayerController.getTitle());
            // The bars are shown and the auto-hide is cancelled, so they stay up while paused.
            playerHandler.sendEmptyMessage(FINIHS_OTHER);
            playerHandler.sendEmptyMessage(2);
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Every state change, whatever its value, resets the look of a fresh video: zeroed
            // times, no play-next or error view, a countdown back at 5, and bars shown for three
            // seconds. Exceptions are swallowed, so a failure part way through leaves the
            // remaining steps undone.
            try {
                //初始化视频播放
                progressView.setProgress(0f);
                progressText.setText("00:00");
                totalText.setText("00:00");
                centerProgressText.setText("00:00");
                centerTotalText.setText("00:00");
                // This also discards any play-next view, so replayView is cleared along with it.
                businessLayout.removeAllViews();
                playerHandler.removeMessages(AUTO_NEXT);
                replayView = null;
                countdown = 5;
                playerHandler.removeMessages(HIDE_CONTROLS);
                playerHandler.sendEmptyMessage(HIDE_LOCK);
                titleText.setText(mPlayerController.getTitle());
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(int playState) {
            if (loadingLayout != null) {
                // The loading view gives way to the error view.
                loadingLayout.setVisibility(GONE);
            }
            playerHandler.sendEmptyMessage(FINIHS_OTHER);
            playerHandler.sendEmptyMessage(2);
            businessLayout.removeAllViews();
            // The error view replaces everything in businessLayout. Its ErrorRetryClickListener
            // undoes the share, change and background changes made here.
            View error = LayoutInflater.from(context).inflate(com.baidu.chengpian.uniformcomponent.R.layout.view_pbvideo_error, businessLayout, false);

            StatusBarHelper.setImmersiveMode(((Activity) context).getWindow());
            RealVideoPlayer.this.showTopBar();
            setShareVisiable(false);
            setChangeViewVisiable(false);
            showOrHideTopBg(false);
            hideLockButton();

            businessLayout.addView(error);
            error.setOnClickListener(new ErrorRetryClickListener(RealVideoPlayer.this));

            BdStatisticsService.getInstance().sendEvent("8622",
                    "act_id", "8622",
                    "istag", "\u8fde\u73af\u753b");

            // The cover image comes back over the failed surface.
            if (defaultCoverImage != null) {
                defaultCoverImage.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onVideoStart(VideoItem item) {
            // The selected play button is what onPlayPauseClick reads as playing.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(GONE);
                if (loadingAnimation != null) {
                    loadingAnimation.cancelAnimation();
                }
            }
            playPauseButton.setSelected(true);
        }

        @Override
        public void onVideoEnd(VideoItem item) {
            // The button is deselected to show stopped, and the cover is hidden.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(GONE);
            }
            playPauseButton.setSelected(false);
            if (defaultCoverImage != null) {
                defaultCoverImage.setVisibility(GONE);
            }
        }

        @Override
        public void onVideoPrepared(VideoItem item) {
            // Resetting the flag means the loading view shown here survives the first progress
            // update and hides on the second.
            hideloading = false;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(VISIBLE);
            }

            // 视频播放统计
            BdStatisticsService.getInstance().sendEvent("8620",
                    "act_id", "8620");

            if (loadingAnimation == null) {
                loadingAnimation = findViewById(R.id.pb_video_progress_bar);
                loadingAnimation.setAnimation("lottie/page_loading_pb_afx.json");
                // The animation asset is loaded only once; later calls just restart playback of
                // it.
                loadingAnimation.setRepeatCount(100);
            }
            loadingAnimation.playAnimation();

            if (defaultCoverImage != null) {
                defaultCoverImage.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onProgressUpdate(VideoItem item, float position, long duration, float progress, int state) {
            long current = (long) position;
            // The first update after loading is shown only sets the flag; the next one hides the
            // view.
            if (loadingLayout != null && loadingLayout.getVisibility() != GONE) {
                if (!hideloading) {
                    hideloading = true;
                } else {
                    loadingLayout.setVisibility(GONE);
                }
            }
            // 设置当前播放进度和总时长
            progressView.setProgress(progress);
            progressText.setText(formatTime(current));
            totalText.setText(formatTime(duration));
            operateTotalText.setText(formatTime(duration));
            // Stored for the centre-swipe time preview in CoverEventListener.
            totalDuration = duration;
            // 更新播放时间，进度变化不足3秒时只记录
            if (centerProgressText.getTag() == null || Math.abs(((Long) centerProgressText.getTag()) - current) >= 3) {
                // The tag holds the previous callback's position and is updated every time, so
                // this branch runs on the first update and on any jump of 3 or more between
                // consecutive updates. For example, updates at 10, 11 and 12 refresh only at 10,
                // while a jump from 12 to 40 refreshes at 40. Each refresh also sends the
                // statistics event and hides the cover.
                BdStatisticsService.getInstance().sendEvent("8638",
                        "act_id", "8638",
                        "istag", "\u8fde\u73af\u753b");

                centerProgressText.setText(formatTime(current));
                centerTotalText.setText(formatTime(duration));
                centerProgressText.setTag(current);

                if (defaultCoverImage != null) {
                    defaultCoverImage.setVisibility(GONE);
                }
            } else {
                centerProgressText.setTag(current);
            }
        }

        @Override
        public boolean isPlaying2() {
            // Shows the cover, cancels the auto-hide and HIDE_OPERATE (6), and sends ADD_VIEW (7),
            // which removes this player from its parent. The method always returns false.
            if (defaultCoverImage != null) {
                defaultCoverImage.setVisibility(VISIBLE);
            }
            playerHandler.removeMessages(HIDE_CONTROLS);
            playerHandler.removeMessages(6);
            playerHandler.sendEmptyMessage(7);
            return false;
        }

        @Override
        public void onSeek(VideoItem item, long seekTo) {

        }
    }

    /**
     * Implemented by a hosting context that wants to hear autoplay changes through onAutoClick.
     */
    public interface OnOperateClickListener {
        void onAutoClickChanged(boolean autoPlay);
    }

}
