/*
 * Shows a press-to-talk voice input overlay: it runs a speech recognition session, puts the
 * engine's partial and final results into a scrolling text bubble, and switches between a send
 * look and a cancel look as the finger moves. Callers make the view visible, which plays the show
 * animation and schedules a layout measure. They then start recognition and call updateVoiceViewUI
 * on each finger move. Hiding the view through the four-argument setVisibility runs processConfirm
 * 500 ms later; that step stops recognition and reports the text as a confirm or a slide cancel,
 * depending on isSendMode. The slide-out animation's end listener then resets every child view and
 * hides the overlay. Shared state includes the text buffers, the voice state set by engine events
 * and delayed handler tasks, and optional themed drawables and a text color that arrive
 * asynchronously.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.RoleChatThemeEntity;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.searchbox.afx.AlphaVideo;
import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechEventManager;

import app.account.ServiceRegistry;
import app.download.BaseCallback2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.util5.TaskExecutor2;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import org.json.JSONObject;

/**
 * 语音识别界面交互
 */
public class AigcVoiceView3 extends FrameLayout implements IEventListener {
    /**
     * Request codes accepted by onRequestPermissionsResult; both codes lead to the same listener
     * callbacks.
     */
    public static final int PERMISSION_REQUEST_CODE_VOICE = 1;
    public static final int PERMISSION_REQUEST_CODE_VOICE_PREVIEW = 2;
    public ConstraintLayout rootView;// 布局容器
    public ImageView arcView;
    public ConstraintLayout voiceLayout;
    public TextView voiceTextTv;// 语音识别后文本
    public RelativeLayout voiceTextLayout;
    public TextView speakInfoTv;// 小于距离文本
    public TextView cancelInfoTv;// 大于距离文本
    public ImageView speakIcon;// 小于距离图标
    public ImageView cancelIcon;// 大于距离图标
    public ImageView voiceViewColor;
    public ImageView shadowView;// 蒙层图标
    public ImageView bgView;
    public View spaceView;// 底部占位View
    public View voiceBottomSpace;// 底部占位View
    public AlphaVideo soundWaveAfx;// 音波动画
    public AlphaVideo soundLoadingAfx;// 加载动画
    public AlphaVideo soundLoadingCancelAfx;// 取消态加载动画
    /**
     * Finger threshold in dp; updateVoiceViewUI converts it to px and treats rawY above its
     * negative value as the cancel area.
     */
    public static final int DISTANCE_ANIM_DP = 50;
    /**
     * This field and the three below are filled only by measureLayout after a layout pass and stay
     * 0 until then.
     */
    public double shadowHeight;
    public double arcHeight;
    public double arcY;// 圆弧 Y位置
    public double bottomSpaceHeight;// 底部占位的高度
    /**
     * True while the finger is in the send area; every switch to VISIBLE resets it to true, and
     * processConfirm reads it to choose between confirm and slide cancel.
     */
    public boolean isSendMode = true;
    /**
     * Created on the constructing thread's looper; only the pause and interval state tasks are
     * posted to or removed from it.
     */
    public Handler handler = new Handler();
    /**
     * Holds committed text: the prefix passed to startVoiceRecognition(String) plus each non-empty
     * final result. Partial results are joined to it only for display.
     */
    public StringBuilder recognizedText = new StringBuilder();
    /**
     * Receives the screen x and y of voiceLayout in measureLayout.
     */
    public int[] voiceLayoutLocation = new int[2];

    /**
     * Reused for every send/cancel switch and cancelled before each restart, so a half-finished
     * switch never keeps running under a new one.
     */
    public AnimatorSet stateAnimatorSet;
    /**
     * Set once at init to screen width minus 15dp on each side; WidthUpdateListener grows the
     * bubble from minTextWidth up to this value.
     */
    public double maxTextWidth;// 显示文本的最大宽度
    public double minTextWidth;// 显示文本的最小宽度

    public static final int STATE_INIT = 0;// 初始状态
    public static final int STATE_LISTEN = 1;
    public static final int STATE_SPEAK = 2;// 正在输入状态
    public static final int STATE_INTERVAL = 3;// 间隔状态
    public static final int STATE_PAUSE = 4;// 暂停状态
    public static final int STATE_ERROR = 5;// 错误状态
    /**
     * asrParams and asrParamsJson are built together on the first start and reused; if either is
     * null, both are rebuilt.
     */
    public Map asrParams;

    public JSONObject asrParamsJson;
    /**
     * Written only through setVoiceState; onEvent reads it to skip the speak state while paused.
     */
    public int voiceState;// 语音识别状态

    // 语音识别结果
    public String currentResult;

    // 语音识别结果
    public String fullText;
    public IAigcVoiceViewListener voiceViewListener;

    public boolean textShown;
    /**
     * Once the cancel look has been shown, animateState fades the cancel icon and text from 1 to 0
     * on the way back to send; before that they stay at 0. resetState clears it.
     */
    public boolean cancelShown;// 语音识别取消态动画标志
    /**
     * Picks the text color palette in applyTextColor, and when true keeps the sound wave hidden in
     * animateTextIn.
     */
    public boolean darkStyle;

    //region 动态外观相关字段
    /** 圆弧动态Drawable，为空时使用默认角色对应资源 */
    public Drawable arcDrawable;

    /** 说话图标动态Drawable，为空时使用默认角色对应资源 */
    public Drawable speakDrawable;

    /** 聊天气泡文字颜色（换装主题覆盖），为null时根据释放状态使用默认颜色 */
    public Integer bubbleTextColor;
    //endregion
    public Runnable pauseStateTask = new PauseStateTask(this);

    /**
     * Posted 2 s after each non-empty result, with any earlier posting removed first, so it fires
     * only after 2 s with no new text.
     */
    public Runnable intervalStateTask = new IntervalStateTask(this);

    /**
     * Static, so it is shared by all instances; startVoiceRecognition(String) sets it just after
     * the engine is started.
     */
    public static long startTime;

    //region===============================回调=======================================================================

    /**
     * 动画结束回调监听
     */
    private static class AnimationEndListener extends AnimatorListenerAdapter {

        private final AigcVoiceView3 owner;

        AnimationEndListener(AigcVoiceView3 owner) {
            this.owner = owner;
        }

        /**
         * Used only by animateSlide; when the slide-out ends, resetState restores the children and
         * hides the view.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            owner.resetState();
        }

    }

    /**
     * 文本宽度变化回调监听
     */
    private static class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final AigcVoiceView3 owner;
        private final ConstraintSet constraintSet;

        WidthUpdateListener(AigcVoiceView3 owner, ConstraintSet constraintSet) {
            this.owner = owner;
            this.constraintSet = constraintSet;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animated value comes from a loading-video alpha fade that runs from 1 to 0, so 1
            // - ratio grows from 0 to 1. Example: min 300, max 1050, ratio 0.5 gives 300 + 750 *
            // 0.5 = 675 px.
            float ratio = (float) animation.getAnimatedValue();
            int currentWidth = (int) (owner.minTextWidth + (owner.maxTextWidth - owner.minTextWidth) * (1 - ratio));
            // The same cloned ConstraintSet is changed and applied to rootView on every frame, so
            // only the bubble width differs from the layout's state when the animation started.
            constraintSet.constrainWidth(R.id.voice_text_layout, currentWidth);
            constraintSet.applyTo(owner.rootView);
        }

    }

    /**
     * 加载态动效资源回调
     */
    private static class LoadingVideoCallback extends BaseCallback2 {

        private final AigcVoiceView3 owner;

        /**
         * Kept so onSuccess can ask the history store for this url's cached path.
         */
        private final String url;

        LoadingVideoCallback(AigcVoiceView3 owner, String url) {
            this.owner = owner;
            this.url = url;
        }

        @Override
        public void onSuccess(String localPath) {
            // The localPath argument is not used; the path comes from the history store, and an
            // empty result means nothing is played.
            String fileName = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(owner.getContext(), url);
            if (!TextUtils.isEmpty(fileName)) {
                File local = new File(fileName);
                // The source file is set on a background thread, and playback is then handed back
                // to the UI thread.
                TaskExecutor2.runInBackground(() -> prepareFile(local));
            }
        }

        /**
         * 初始化视频资源
         * @param result 文件
         */
        private void prepareFile(File result) {
            owner.soundLoadingAfx.setSourceFile(result);
            TaskExecutor2.runOnUiThread(() -> playVideo());
        }

        /**
         * 播放视频
         */
        private void playVideo() {
            // Loops until animateTextIn fades it out or a later visibility change hides it.
            owner.soundLoadingAfx.setLooping(true);
            owner.soundLoadingAfx.setVisibility(View.VISIBLE);
            owner.soundLoadingAfx.play();
        }

    }

    /**
     * 异常态动效资源回调
     */
    private static class LoadingErrorVideoCallback extends BaseCallback2 {

        private final AigcVoiceView3 owner;

        private final String url;

        LoadingErrorVideoCallback(AigcVoiceView3 owner, String url) {
            this.owner = owner;
            this.url = url;
        }

        @Override
        public void onSuccess(String localPath) {
            // 文件下载成功
            String fileName = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(owner.getContext(), url);
            // An empty cached path means nothing is prepared or played.
            if (!TextUtils.isEmpty(fileName)) {
                File local = new File(fileName);
                TaskExecutor2.runInBackground(() -> prepareFile(local));
            }
        }

        /**
         * 初始化视频资源
         * @param result 文件
         */
        private void prepareFile(File result) {
            owner.soundLoadingCancelAfx.setSourceFile(result);
            TaskExecutor2.runOnUiThread(() -> playVideo());
        }

        /**
         * 开始播放视频
         */
        private void playVideo() {
            // Unlike the plain loading video, this one is not made visible here; animateState and
            // resetState control its visibility.
            owner.soundLoadingCancelAfx.setLooping(true);
            owner.soundLoadingCancelAfx.play();
        }
    }

    /**
     * 圆弧背景图片资源回调
     */
    private static class VoiceImageCallback extends ResultCallback {

        final private AigcVoiceView3 owner;

        public VoiceImageCallback(AigcVoiceView3 owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(int i, Object object) {
            // Results that are not a Bitmap are ignored, and the default arc resource stays in
            // place.
            if (object instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) object;
                TaskExecutor2.runOnUiThread(() -> setBitmapDrawable(bitmap));
            }
        }

        private void setBitmapDrawable(Bitmap bitmap) {
            // Stored on the owner so that later applyArcDrawable calls, made on each animateState,
            // keep the themed image.
            owner.arcDrawable = new BitmapDrawable(owner.getResources(), bitmap);
            owner.applyArcDrawable();
        }

    }

    /**
     * 说话图标资源回调
     */
    private static class HintIconCallback extends ResultCallback {
        private final AigcVoiceView3 owner;

        public HintIconCallback(AigcVoiceView3 owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(int i, Object object) {
            if (object instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) object;
                TaskExecutor2.runOnUiThread(() -> setBitmapDrawable(bitmap));
            }
        }

        private void setBitmapDrawable(Bitmap bitmap) {
            // Stored so that resetState's applySpeakDrawable call restores the themed icon rather
            // than the default one.
            owner.speakDrawable = new BitmapDrawable(owner.getResources(), bitmap);
            owner.applySpeakDrawable();
        }
    }

    /**
     * 设置文本并滚动到最后一行
     */
    private static class SetTextRunnable implements Runnable {
        private final AigcVoiceView3 owner;
        private final CharSequence text;

        SetTextRunnable(AigcVoiceView3 owner, CharSequence text) {
            this.owner = owner;
            this.text = text;
        }

        @Override
        public void run() {
            // If the TextView has not been laid out yet, its layout is null and the text is not
            // set at all.
            if (owner.voiceTextTv != null && owner.voiceTextTv.getLayout() != null) {
                owner.voiceTextTv.setText(text);
                // getLineTop(lineCount) is the bottom of the last line. Example: 5 lines of 40 px
                // give 200, and a 120 px view gives an offset of 80, so the scroll shows the last
                // lines.
                int offset = owner.voiceTextTv.getLayout().getLineTop(owner.voiceTextTv.getLineCount()) - owner.voiceTextTv.getHeight();
                // When the text fits, the scroll goes back to the top, so an earlier offset does
                // not leave blank space.
                if (offset > 0) {
                    owner.voiceTextTv.scrollTo(0, offset);
                } else {
                    owner.voiceTextTv.scrollTo(0, 0);
                }
            }
        }
    }

    /**
     * 间隔状态任务
     */
    private static class IntervalStateTask implements Runnable {

        private final AigcVoiceView3 owner;

        IntervalStateTask(AigcVoiceView3 owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // The task may fire after the overlay was hidden; in that case the state is left
            // unchanged.
            if (owner.getVisibility() != View.VISIBLE) {
                return;
            }
            owner.setVoiceState(STATE_INTERVAL);
        }
    }

    /**
     * 暂停状态任务
     */
    private static class PauseStateTask implements Runnable {

        private final AigcVoiceView3 owner;

        PauseStateTask(AigcVoiceView3 owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if (owner.getVisibility() != View.VISIBLE) {
                return;
            }
            owner.setVoiceState(STATE_PAUSE);
        }
    }

    //endregion

    //region==============================生命周期=====================================================================

    public AigcVoiceView3(@NonNull Context context) {
        super(context);
        // All four constructors end in the same initViews, so every instance inflates the layout
        // and starts the two video downloads.
        initViews(context);
    }

    public AigcVoiceView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AigcVoiceView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public AigcVoiceView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    //endregion

    //region 初始化  初始化所有view
    private void initViews(Context context) {
        // Attaches the layout's views directly as children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_aigc_voice_view_3, this);

        rootView = findViewById(R.id.root_view);
        // setOnClickListener marks a view clickable even when given a null listener, so taps on
        // the overlay are consumed here and not passed to views below it.
        rootView.setOnClickListener(null);
        rootView.setOnTouchListener(null);
        arcView = findViewById(R.id.arc_view);
        voiceTextTv = findViewById(R.id.voice_text_tv);
        voiceTextLayout = findViewById(R.id.voice_text_layout);
        speakInfoTv = findViewById(R.id.tv_speak_info);
        cancelInfoTv = findViewById(R.id.tv_cancel_info);
        speakIcon = findViewById(R.id.ic_speak);
        cancelIcon = findViewById(R.id.ic_cancel);
        voiceViewColor = findViewById(R.id.voice_view_color);
        voiceLayout = findViewById(R.id.voice_layout);
        shadowView = findViewById(R.id.shadow_view);
        bgView = findViewById(R.id.bg_view);
        spaceView = findViewById(R.id.space);
        voiceBottomSpace = findViewById(R.id.v_voice_bottom_space);
        soundWaveAfx = findViewById(R.id.sound_wave_afx);
        soundLoadingAfx = findViewById(R.id.sound_loading_afx);
        soundLoadingCancelAfx = findViewById(R.id.sound_loading_cancel_afx);

        // 设置可滚动
        voiceTextTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Screen width minus two 15dp margins; this is the widest the text bubble grows to.
        maxTextWidth = DeviceUtils2.getScreenWidth(getContext()) - DeviceUtils2.dpToPxGlobal(15.0F) * 2;
        // Downloads start for every new instance; playback begins only when a callback reports
        // success.
        loadAfxResources();
    }

    /**
     * 加载AFX动画资源
     */
    private void loadAfxResources() {
        String loadingUrl = "https://static.example/v1/na/app/sound_text_loading-1720687552521.mp4";
        // Each callback keeps its url, because onSuccess looks up the cached file by url.
        ServiceRegistry.getInstance().getHistoryStore().download(getContext(), loadingUrl, new LoadingVideoCallback(this, loadingUrl));

        String errorUrl = "https://static.example/v1/na/app/sound_text_loading_error-1720687552060.mp4";
        ServiceRegistry.getInstance().getHistoryStore().download(getContext(), errorUrl, new LoadingErrorVideoCallback(this, errorUrl));
    }

    //endregion

    //region================================方法=====================================================================

    private void applyTextColor(boolean isSpeaking) {
        // Before initViews has run, no color is set.
        if (voiceTextTv == null) {
            return;
        }
        // 换装主题设置了文字颜色时优先使用
        if (isSpeaking && bubbleTextColor != null) {
            voiceTextTv.setTextColor(bubbleTextColor);
            return;
        }
        if (darkStyle) {
            voiceTextTv.setTextColor(Color.parseColor(isSpeaking ? "#FFFFFF" : "#FF5454"));
        } else {
            voiceTextTv.setTextColor(Color.parseColor(isSpeaking ? "#1f1f1f" : "#F02119"));
        }
    }

    //endregion

    //region================================录音=====================================================================

    public void setAigcVoiceViewListener(IAigcVoiceViewListener listener) {
        // A null listener is allowed; processConfirm and onRequestPermissionsResult then skip
        // their callbacks.
        voiceViewListener = listener;
    }

    //endregion

    private void measureLayout() {
        // Must run after layout, which is why setVisibility posts it; before that every height and
        // width read here is 0.
        voiceLayout.getLocationOnScreen(voiceLayoutLocation);

        // 阴影高度
        shadowHeight = shadowView.getHeight();
        // 圆弧高度
        arcHeight = arcView.getHeight();
        // 圆弧 Y位置
        arcY = arcView.getY();
        // 底部占位的高度
        bottomSpaceHeight = voiceBottomSpace.getHeight();
        // 语音识别结果文本宽度
        minTextWidth = voiceTextLayout.getWidth();
    }

    /**
     * Each switch to VISIBLE resets the overlay to send mode and plays the send-look transition.
     * The GONE call in resetState also comes through here, but it does not reach the four-argument
     * overload, so no second confirm runs.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            isSendMode = true;
            animateState(true);
        }
    }

    /**
     * Forwards with empty record text and params.
     */
    public void setVisibility(int visibility, String type) {
        setVisibility(visibility, "", type, "");
    }

    /**
     * Only VISIBLE and GONE do anything beyond logging; INVISIBLE only writes the logs.
     */
    public void setVisibility(final int visibility, final String recordText, final String type, final String params) {
        if (visibility == View.VISIBLE) {
            // Goes through the override, so isSendMode is reset before the show animation.
            setVisibility(visibility); // 先设置可见性
            // Posting delays the measure until after the pending layout pass, when the children
            // have real sizes.
            post(new Runnable() { // 布局完成后测量
                @Override
                public void run() {
                    measureLayout();
                }
            });
            // The wave starts playing while hidden and transparent; animateTextIn later shows it
            // and fades it in.
            soundWaveAfx.setVisibility(GONE);
            soundWaveAfx.setAlpha(0);
            soundWaveAfx.play();
            playShowAnim();

        } else if (visibility == View.GONE) {
            // The overlay is not hidden here; it stays visible until the slide-out ends and
            // resetState hides it. Recognition keeps running until processConfirm cancels it, so
            // results in these 500 ms can still update the text.
            voiceTextTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    processConfirm(recordText, type, params);
                }
            }, 500);
        }

        LogUtils2.logInfo("AigcVoiceView3",
                "mVoiceLayout = " + voiceLayout.getY() + ", mShadowView = " + shadowView.getY() + ", this.getY = " + getY()
                        + ", this.getHeight = " + getHeight() + ", mSpeakInfoTv = " + speakInfoTv.getY()
                        + ", mSpeakIcon = " + speakIcon.getY() + ", mVoiceTextTv = " + voiceTextTv.getY() + ", mVoiceTextLayout = " + voiceTextLayout.getY()
                        + ", space = " + spaceView.getY());

        LogUtils2.logInfo("AigcVoiceView3",
                "setVisibility mArcView: " + arcView.getX() + ", " + arcView.getY() + ", width = " + arcView.getWidth() + ", height = "
                        + arcView.getHeight());
    }

    private void processConfirm(String recordText, String type, String params) {
        // Stopping and unregistering first keeps further engine events from changing the text that
        // is about to be reported.
        cancelVoiceRecognition();
        // With no listener set, no slide animation runs, so resetState is never reached and the
        // overlay stays as it is.
        if (voiceViewListener != null) {
            if (isSendMode) {
                animateSlide(false);// 确认时使用上推动画
                // The text is read from the TextView, which holds the last SetTextRunnable that
                // has already run.
                voiceViewListener.onConfirm(voiceTextTv.getText().toString(), recordText, type, params);
            } else {
                animateSlide(true);// 取消时使用下滑动画
                voiceViewListener.onSlideCancel(voiceTextTv.getText().toString(), recordText);// 上滑取消 仅告知文本
            }
        }
    }

    private void handleAsrFinish(int status) {
        // Status 0 (engine errors 4, 5 and 9) becomes STATE_ERROR; any other status, here 1 or 3,
        // becomes STATE_LISTEN.
        if (status == 0) {
            setVoiceState(STATE_ERROR);
        } else {
            setVoiceState(STATE_LISTEN);
        }

        handler.removeCallbacks(pauseStateTask);

        // Shows the latest combined text once more before recognition is stopped.
        if (fullText != null) {
            setText(fullText);
        }
        cancelVoiceRecognition();
    }

    /**
     * gone 的滑动动画
     * @param direction 方向
     */
    private void animateSlide(boolean direction) {
        // true slides the bubble down by 50dp, false slides it up; the bubble fades to 0 either
        // way, and every other part moves 50dp down. All run together for 200 ms, and resetState
        // runs at the end.
        AnimatorSet animatorSet = new AnimatorSet();

        // 使用RelativeLayout的translationY属性实现上下滑动
        int distance = DeviceUtils2.dpToPxGlobal(50.0F);
        // Only the bubble's direction depends on the argument; the other parts always move 50dp
        // down.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(voiceTextLayout, "translationY", 0,
                direction ? distance : -distance);

        // 透明度渐变
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(voiceTextLayout, "alpha", 1.0f, 0f);

        ObjectAnimator voiceViewColorAlpha = ObjectAnimator.ofFloat(voiceViewColor, "translationY", 0,
                DeviceUtils2.dpToPxGlobal(50));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(soundWaveAfx, "translationY", 0,
                DeviceUtils2.dpToPxGlobal(50));
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(arcView, "translationY", 0,
                DeviceUtils2.dpToPxGlobal(50));
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(speakIcon, "translationY", 0,
                DeviceUtils2.dpToPxGlobal(50));
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(speakInfoTv, "translationY", 0,
                DeviceUtils2.dpToPxGlobal(50));
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(cancelInfoTv, "translationY", 0,
                DeviceUtils2.dpToPxGlobal(50));
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(cancelIcon, "translationY", 0,
                DeviceUtils2.dpToPxGlobal(50));

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(animator2, animator3, animator5, voiceViewColorAlpha, animator6, animator7, animator4
            , translationY, alphaAnimator);

        animatorSet.addListener(new AnimationEndListener(this));
        animatorSet.start();
    }

    /**
     * Runs on the first text of a session: it fades out whichever loading video is visible, fades
     * the text in, and widens the bubble through WidthUpdateListener, which follows the fading
     * video's progress.
     */
    private void animateTextIn() {
        AnimatorSet animatorSet = new AnimatorSet();
        // 加载动画淡出
        ValueAnimator textAnimator = null;
        // Plain loading is checked first; the cancel-state video is faded only when the plain one
        // is not visible.
        if (soundLoadingAfx.getVisibility() == View.VISIBLE) {
            textAnimator = ObjectAnimator.ofFloat(soundLoadingAfx, "alpha", 1.0f, 0);
        } else if (soundLoadingCancelAfx.getVisibility() == View.VISIBLE) {
            textAnimator = ObjectAnimator.ofFloat(soundLoadingCancelAfx, "alpha", 1.0f, 0);
        }
        // 透明度渐变

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(voiceTextTv, "alpha", 0, 1.0f);
        ObjectAnimator soundWaveAlpha = ObjectAnimator.ofFloat(soundWaveAfx, "alpha", 0, 1.0f);

        // Cloned once from the current root layout; the update listener keeps changing and
        // reapplying this copy.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootView);
        if (textAnimator != null) {
            textAnimator.addUpdateListener(new WidthUpdateListener(this, constraintSet));
        }

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new LinearInterpolator());
        // Text fade and width growth take 200 ms together; the wave fade-in uses its own 1000 ms
        // set below.
        animatorSet.playTogether(textAnimator, alphaAnimator);
        animatorSet.start();

        // In dark style the wave stays GONE, although its alpha is still animated.
        if (!darkStyle) {
            soundWaveAfx.setVisibility(VISIBLE);
        }

        AnimatorSet am = new AnimatorSet();
        soundWaveAlpha.setDuration(1000);
        soundWaveAlpha.setInterpolator(new LinearInterpolator());
        am.play(soundWaveAlpha);
        am.start();

        textShown = true;
    }

    /**
     * true animates to the send look and false to the cancel look. Example, switching to cancel:
     * speakIcon and speakInfoTv fade from 1 to 0, while cancelIcon and cancelInfoTv fade from 0 to
     * 1.
     */
    private void animateState(boolean isSpeaking) {
        if (stateAnimatorSet == null) {
            stateAnimatorSet = new AnimatorSet();
        }
        stateAnimatorSet.cancel(); // 中断之前的动画
        ValueAnimator animator1 = ObjectAnimator.ofFloat(speakIcon, "alpha", isSpeaking ? 0 : 1, isSpeaking ? 1 : 0);

        if (!isSpeaking) {
            // The first switch to cancel makes the cancel icon and text visible; after that they
            // stay visible and only their alpha changes.
            if (cancelIcon.getVisibility() == GONE) {
                cancelIcon.setVisibility(VISIBLE);
                cancelInfoTv.setVisibility(VISIBLE);
            }
            // Until the first text arrives, the loading video swaps to match the mode; once text
            // is showing, the videos are left alone.
            if (voiceTextTv.getVisibility() == GONE) {
                soundLoadingCancelAfx.setVisibility(VISIBLE);
                soundLoadingAfx.setVisibility(GONE);
            }
            applyArcDrawable();
            cancelShown = true;
        } else {
            applyArcDrawable();
            if (voiceTextTv.getVisibility() == GONE) {
                soundLoadingAfx.setVisibility(VISIBLE);
                soundLoadingCancelAfx.setVisibility(GONE);
            }
        }

        // Set at once, not animated, so the text color changes at the start of the 200 ms switch.
        applyTextColor(isSpeaking);

        // Going back to send fades the cancel views from 1 only after they have been shown. On the
        // first show, cancelShown is false, so they stay at 0 rather than flashing.
        ValueAnimator animator2 = ObjectAnimator.ofFloat(cancelIcon, "alpha", isSpeaking ? (cancelShown ? 1 : 0) : 0,
                isSpeaking ? 0 : 1);
        ValueAnimator animator3 = ObjectAnimator.ofFloat(speakInfoTv, "alpha", isSpeaking ? 0 : 1, isSpeaking ? 1 : 0);
        ValueAnimator animator4 = ObjectAnimator.ofFloat(cancelInfoTv, "alpha", isSpeaking ? (cancelShown ? 1 : 0) : 0,
                isSpeaking ? 0 : 1);
        ValueAnimator animator5 = ObjectAnimator.ofFloat(voiceViewColor, "alpha", isSpeaking ? 0 : 1, isSpeaking ? 1 : 0);

        // The wave is faded only when it is visible, which is never the case in dark style.
        if (soundWaveAfx.getVisibility() == VISIBLE) {
            ValueAnimator animator6 = ObjectAnimator.ofFloat(soundWaveAfx, "alpha", isSpeaking ? 0 : 1, isSpeaking ? 1 : 0);
            stateAnimatorSet.playTogether(animator1, animator2, animator3, animator4, animator6, animator5);
        } else {
            stateAnimatorSet.playTogether(animator1, animator2, animator3, animator4, animator5);
        }

        stateAnimatorSet.setDuration(200);
        stateAnimatorSet.setInterpolator(new LinearInterpolator());
        stateAnimatorSet.start();
    }

    /**
     * 设置启动录音时的动画
     */
    private void playShowAnim() {
        new StringBuilder().append("playShowAnim: mCancelInfoTv ").append(cancelInfoTv.getAlpha());

        // Moves the backdrop, arc, speak icon, hint text and bubble up from 50dp below into place
        // over 200 ms; the wave and the cancel views are not moved here.
        AnimatorSet shadowAnimatorSet = new AnimatorSet();

        ObjectAnimator voiceViewColorAlpha = ObjectAnimator.ofFloat(voiceViewColor, "translationY",
                DeviceUtils2.dpToPxGlobal(50), 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(arcView, "translationY", DeviceUtils2.dpToPxGlobal(50),
                0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(speakIcon, "translationY", DeviceUtils2.dpToPxGlobal(50),
                0);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(speakInfoTv, "translationY", DeviceUtils2.dpToPxGlobal(50),
                0);
        ObjectAnimator translation = ObjectAnimator.ofFloat(voiceTextLayout, "translationY", DeviceUtils2.dpToPxGlobal(50),
                0); // 恢复位置

        shadowAnimatorSet.setDuration(200);
        shadowAnimatorSet.setInterpolator(new LinearInterpolator());
        shadowAnimatorSet.playTogether(animator2, animator4, voiceViewColorAlpha, animator3, translation);
        shadowAnimatorSet.start();

    }

    /**
     * 重置界面所有的状态,初始化相关状态参数
     */
    private void resetState() {
        // The text is cleared before anything else, so the next setText sees an empty TextView and
        // runs animateTextIn again.
        clearText();
        voiceTextTv.setVisibility(GONE);
        voiceTextTv.setText("");
        voiceTextLayout.setAlpha(1);
        soundWaveAfx.stop();
        // Restores the send hint text, because the next show starts in send mode.
        speakInfoTv.setText("松手发送 上滑取消");
        applySpeakDrawable();// 恢复说话图标
        // Back to the send look with no text: the plain loading video is shown and both videos
        // return to full alpha after animateTextIn faded them.
        soundLoadingAfx.setVisibility(VISIBLE);
        soundLoadingAfx.setAlpha(1);
        soundLoadingCancelAfx.setVisibility(GONE);
        soundLoadingCancelAfx.setAlpha(1);
        // playShowAnim does not move the wave, cancelInfoTv or cancelIcon back after animateSlide
        // moved them down, so their offsets are cleared here.
        soundWaveAfx.setTranslationY(0);
        cancelInfoTv.setTranslationY(0);
        cancelIcon.setTranslationY(0);
        voiceViewColor.setAlpha(1);
        soundWaveAfx.setAlpha(0);
        cancelInfoTv.setAlpha(0);
        cancelShown = false;

        // Uses the one-argument override, so no second confirm is scheduled.
        setVisibility(View.GONE);// 隐藏自己
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootView);
        // Returns the bubble to 108dp; on the next show, measureLayout reads the bubble width as
        // minTextWidth.
        constraintSet.constrainWidth(R.id.voice_text_layout, DeviceUtils2.dpToPxGlobal(108));
        constraintSet.applyTo(rootView);
    }

    /**
     * A null theme changes nothing. Images load asynchronously and are applied on the UI thread,
     * while colors are parsed at once; a color that fails to parse is logged and leaves the
     * current look as it was.
     */
    public void applyDressUpTheme(RoleChatThemeEntity.ThemeExtraBean extra) {
        if (extra == null) {
            return;
        }
        // 拉取圆弧背景图
        if (!TextUtils.isEmpty(extra.inputVoiceImageAndroid)) {
            ProtocolManager.getInstance().getImageLoader().loadImage(extra.inputVoiceImageAndroid,
                    new VoiceImageCallback(this));
        }
        // 拉取说话图标
        if (!TextUtils.isEmpty(extra.inputHintIcon)) {
            ProtocolManager.getInstance().getImageLoader().loadImage(extra.inputHintIcon,
                    new HintIconCallback(this));
        }
        // 语音输入窗口背景色
        if (!TextUtils.isEmpty(extra.myBubbleBackgroundColor)) {
            try {
                // Replaces the bubble background with a 12dp rounded rectangle in the theme color.
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.RECTANGLE);
                bg.setCornerRadius(DeviceUtils2.dpToPxGlobal(12));
                bg.setColor(Color.parseColor(extra.myBubbleBackgroundColor));
                voiceTextLayout.setBackground(bg);
            } catch (Exception e) {
                LogUtils2.logError("AigcVoiceView3", "applyDressUpTheme myBubbleBackgroundColor parse error: " + e.getMessage());
            }
        }
        // 聊天气泡文字颜色
        if (!TextUtils.isEmpty(extra.myBubbleTextColor)) {
            try {
                // Kept in the field so that applyTextColor reuses it each time the send look comes
                // back; if parsing fails, the earlier value stays.
                bubbleTextColor = Color.parseColor(extra.myBubbleTextColor);
                voiceTextTv.setTextColor(bubbleTextColor);
            } catch (Exception e) {
                LogUtils2.logError("AigcVoiceView3", "applyDressUpTheme myBubbleTextColor parse error: " + e.getMessage());
            }
        }
    }

    //region #########################################语音录制##############################

    /**
     * 取消语音识别对象
     */
    public void cancelVoiceRecognition() {
        // Removes the pending state tasks so no delayed state change fires after recognition ends.
        // It is called from processConfirm and handleAsrFinish.
        handler.removeCallbacks(pauseStateTask);
        handler.removeCallbacks(intervalStateTask);

        SpeechEventManager.exitASR();
        SpeechEventManager.unregisterASRListener(this);
    }

    /**
     * 清除过程文本buffer
     */
    public void clearText() {
        // Replaces the builder, so the prefix given to startVoiceRecognition(String) is dropped
        // too.
        fullText = "";
        recognizedText = new StringBuilder();
    }

    /**
     * 应用圆弧Drawable，优先使用动态Drawable，否则使用默认角色资源
     */
    public final void applyArcDrawable() {
        // Called from the image callback and from every animateState, so a loaded themed arc
        // survives state switches.
        if (arcDrawable != null) {
            arcView.setBackground(arcDrawable);
        } else {
            arcView.setBackgroundResource(R.drawable.ic_voice_view_arc_role);
        }
    }

    /**
     * 应用说话图标Drawable，优先使用动态Drawable，否则使用默认角色资源
     */
    public final void applySpeakDrawable() {
        if (speakDrawable != null) {
            speakIcon.setImageDrawable(speakDrawable);
        } else {
            speakIcon.setImageResource(R.drawable.ic_voice_view_speak_role);
        }
    }

    public void setText(CharSequence text) {
        // Checks the TextView's current text, not the argument; only an empty TextView is shown
        // and animated in.
        if (TextUtils.isEmpty(voiceTextTv.getText())) {
            // 文本为空那么展示文字框播动画
            voiceTextTv.setVisibility(VISIBLE);
            animateTextIn();
        }
        // 文字异步更新
        voiceTextTv.post(new SetTextRunnable(this, text));
    }

    //endregion

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Only begin, partial and finish events change state or text; the other events are only
        // logged.
        if ("asr.ready".equals(name)) {
            // 引擎准备就绪，可以开始说话
            LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_READY");
        } else if ("asr.begin".equals(name)) {
            // 用户开始说话
            LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_BEGIN");
            // A begin event does not override the pause state.
            if (voiceState != STATE_PAUSE) {
                setVoiceState(STATE_SPEAK);
            }

        } else if ("asr.end".equals(name)) {
            // 用户停止说话
            LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_END");

        } else if (name.equals("asr.partial")) {
            // 临时识别结果, 长语音模式需要从此消息中取出结果
            LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL");
            try {
                // params is JSON with result_type and best_result; a missing key or bad JSON ends
                // in the catch below and the event is ignored.
                JSONObject json = new JSONObject(params);
                String results_type = json.getString("result_type");
                LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, resultType = " + results_type);
                // A partial result is shown after the committed text but not stored. Example:
                // committed "hello " and partial "wor" display "hello wor".
                if ("partial_result".equals(results_type)) {
                    currentResult = json.getString("best_result");
                    if (!TextUtils.isEmpty(currentResult)) {
                        // 拼接已确认的结果与当前临时结果
                        fullText = recognizedText.toString() + currentResult;
                        setText(fullText);
                        handler.removeCallbacks(pauseStateTask);
                        handler.removeCallbacks(intervalStateTask);
                        // Restarts the 2 s timer, so the interval state comes only after 2 s with
                        // no new text.
                        handler.postDelayed(intervalStateTask, 2 * 1000);
                    }
                }

                // A final result is displayed the same way and then committed. Example: committed
                // "hello " and final "world" leave recognizedText as "hello world" for the
                // following partials.
                if ("final_result".equals(results_type)) { // 最终语音才处理
                    // 长语音最终识别结果
                    String result = json.getString("best_result");

                    currentResult = result;
                    fullText = recognizedText.toString() + currentResult;
                    // An empty final still resets fullText to the committed text, but nothing is
                    // displayed or appended.
                    if (!TextUtils.isEmpty(currentResult)) {
                        setText(fullText);
                        handler.removeCallbacks(pauseStateTask);
                        handler.removeCallbacks(intervalStateTask);
                        handler.postDelayed(intervalStateTask, 2 * 1000);

                    }
                    if (!TextUtils.isEmpty(currentResult)) {
                        recognizedText.append(currentResult);
                    }
                    currentResult = "";
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (name.equals("asr.finish")) {
            LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_FINISH");
            try {
                JSONObject json = new JSONObject(params);
                // Errors 1 and 2 lead to handleAsrFinish(1); error 3 leads to handleAsrFinish(3)
                // only for sub_error 3001 to 3010; errors 4, 5 and 9 lead to handleAsrFinish(0);
                // any other code leaves the session running.
                int error = json.getInt("error");
                LogUtils2.log("错误码:" + error);
                switch (error) {
                    case 1:
                    case 2:
                        handleAsrFinish(1);
                        break;
                    case 3: {
                        int subError = json.getInt("sub_error");
                        if (subError >= 3001 && subError <= 3010) {
                            handleAsrFinish(3);
                        }
                        break;
                    }
                    case 5:
                    case 4:
                    case 9:
                        handleAsrFinish(0);
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("asr.exit".equals(name)) {
            // 整个识别结束，引擎完成所有动作
            LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_EXIT");
        } else if ("asr.cancel".equals(name)) {
            // 取消语音识别状态
            LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_CANCEL");
        } else if ("asr.error".equals(name)) {
            LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_ERROR");
        }
    }

    /**
     * Expects the host to forward its permission result; other request codes are ignored, and an
     * empty grantResults counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_VOICE || requestCode == PERMISSION_REQUEST_CODE_VOICE_PREVIEW) {// 语音权限申请
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                IAigcVoiceViewListener listener = voiceViewListener;
                if (listener != null) {
                    listener.onPermissionGranted();
                }
            } else {
                IAigcVoiceViewListener listener = voiceViewListener;
                if (listener != null) {
                    listener.onPermissionDenied();
                }
            }
        }
    }

    /**
     * Callbacks to the host. onConfirm and onSlideCancel are called from processConfirm with the
     * TextView text and the record text passed to setVisibility.
     */
    public interface IAigcVoiceViewListener {

        void onPermissionGranted();

        void onPermissionDenied();

        /**
         * 滑动取消确认
         *
         * @param content          文本信息
         * @param attachAsrContent 原始语音转文本
         */
        void onSlideCancel(String content, String attachAsrContent);

        /**
         * 语音信息确认
         *
         * @param content          文本信息
         * @param attachAsrContent 原始语音转文本
         */
        void onConfirm(String content, String attachAsrContent, String type, String params);
    }

    /**
     * Only stores and logs the state; no view changes depend on it here.
     */
    public void setVoiceState(int state) {

        LogUtils2.log("SpeechConstant setVoiceState = " + state);

        voiceState = state;
    }

    public void startVoiceRecognition(String attachAsrContent) {
        // Seeds recognizedText with the prefix, so the recognized text is appended after it and is
        // reported with it.
        recognizedText.setLength(0);
        recognizedText.append(attachAsrContent);
        startVoiceRecognition();
        startTime = System.currentTimeMillis();

    }

    /**
     * 启动语音识别
     */
    public void startVoiceRecognition() {

        // The parameters are built once per instance and reused on later starts; the values are
        // passed to the engine as they are.
        if (asrParams == null || asrParamsJson == null) {
            asrParams = new HashMap<>();
            asrParams.put("net_type", 3);
            asrParams.put("pid", 4011);
            asrParams.put("key", "YOUR_ASR_APP_KEY");
            asrParams.put("decoder-server.url", "https://asr-server.example/v2");
            asrParams.put("vad", 2);
            asrParams.put("vad.min-speech-duration", 40);
            asrParams.put("vad.max-wait-duration", 131);
            asrParams.put("vad.end-back-frame", 130);
            asrParams.put("enable-early-return", true);
            asrParams.put("vad.endpoint-timeout", 0);
            asrParams.put("asr.enable-long-speech", true);// 长语音
            asrParams.put("audio_compression_type", 3);
            asrParams.put("accept-audio-data", true);// 录音数据回调
            asrParams.put("punctuation-mode", 0);
            asrParams.put("log_level", 2);

            asrParamsJson = new JSONObject(asrParams);
        }

        // Resets the state before the engine starts, so a pause from an earlier session does not
        // block the begin event.
        setVoiceState(STATE_INIT);
        // Registers this view as the event listener; cancelVoiceRecognition unregisters it.
        SpeechEventManager.startAsr(this.getContext(), asrParamsJson, this);
    }

    /**
     * 手指移动时按位置切换发送/取消状态
     */
    public void updateVoiceViewUI(double rawX, double rawY) {
        double distance = DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP);

        // 上滑识别Top值 rangeYTop = distance;
        // 上滑识别Bottom值 = distance + 圆弧高度 + 底部占位高度

        double rangeYTop = distance;
        double rangeYBottom = rangeYTop + arcHeight + bottomSpaceHeight;

        new StringBuilder().append("updateVoiceViewUI3() called with: eventX = [").append(rawX)
                .append("], eventY = [").append(rawY).append("], rangeYTop = ").append(rangeYTop)
                .append(", rangeYBottom = ").append(rangeYBottom);

        // Example at density 3: the threshold is -150 px, so rawY -200 gives false (cancel) and
        // rawY -100 gives true (send).
        boolean direction = rawY > (-DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP)); // 上滑超出距离时为false

        // The animation runs only when the finger crosses the threshold, not on every move, and
        // the new mode is stored after it starts.
        if (isSendMode != direction) {
            animateState(direction);
            isSendMode = direction;
        }
    }

}
