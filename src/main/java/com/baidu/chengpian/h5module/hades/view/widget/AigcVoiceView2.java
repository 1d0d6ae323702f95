/*
 * Voice input overlay: it runs a streaming speech recognizer, shows the recognized text as it
 * arrives, and switches between a speak look and a cancel look depending on where the finger is.
 * Recognition events arrive in onEvent, which builds the shown text from committed final segments
 * plus the current partial one and drives voiceState, whose SPEAK and INTERVAL values fade the
 * sound-wave video in and out. Showing goes through setVisibility(VISIBLE, ...), which slides the
 * overlay in and posts measureViews so the updateVoiceViewUI checks have layout metrics to compare
 * touch positions against. setVisibility(GONE, ...) ends the session: dispatchResult stops
 * recognition, reports onFinish or onSlideCancel depending on listening, and plays an exit slide
 * whose end calls reset to restore the initial look.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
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

import app.account.ServiceRegistry;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.searchbox.afx.AlphaVideo;
import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechEventManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own speech event listener: startVoiceRecognition passes this to the engine and
 * cancelVoiceRecognition unregisters it.
 */
public class AigcVoiceView2 extends FrameLayout implements IEventListener {
    /**
     * Both request codes are handled the same way in onRequestPermissionsResult; any other code is
     * ignored there.
     */
    public static final int PERMISSION_REQUEST_CODE_VOICE = 1;
    public static final int PERMISSION_REQUEST_CODE_VOICE_PREVIEW = 2;

    /**
     * Slide distance in dp for the show and exit animations; the touch checks also shift the speak
     * area up by this amount.
     */
    public static final int DISTANCE_ANIM_DP = 30;

    /**
     * Schedules timeoutRunnable after each result and removes both runnables when new text arrives
     * or recognition stops.
     */
    public Handler handler = new Handler();
    /**
     * Text committed from final results, after any prefix passed to startVoiceRecognition(String);
     * partial results are shown after it but never stored in it.
     */
    public StringBuilder recognizedText = new StringBuilder();
    /**
     * Latest segment from the engine; cleared after a final result is committed.
     */
    public String bestResult;
    /**
     * What the TextView shows: committed text plus the latest segment; handleAsrError writes it
     * back after an error.
     */
    public String fullText;
    /**
     * Screen position of voiceLayout filled by measureViews; index 1, the top edge, anchors the
     * touch range checks.
     */
    public int[] location = new int[2];
    /**
     * Moves the state to STATE_PAUSE when run while visible; the result and stop paths remove any
     * pending run.
     */
    public Runnable hideRunnable = new PauseRunnable(this);
    /**
     * Moves the state to STATE_INTERVAL when no new result arrives for 2000 ms; each result
     * reposts it.
     */
    public Runnable timeoutRunnable = new IntervalRunnable(this);

    /**
     * Recognition states held in voiceState; setVoiceState changes visuals only for SPEAK and
     * INTERVAL, and PAUSE stops asr.begin from moving to SPEAK.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_SPEAK = 2;
    public static final int STATE_INTERVAL = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_ERROR = 5;
    /**
     * True while the finger is inside the speak area; false means the cancel look is shown, and
     * dispatchResult then reports onSlideCancel instead of onFinish.
     */
    public boolean listening = true;
    /**
     * Set by setDarkStyle; picks the color palette and keeps the sound wave hidden.
     */
    public boolean darkStyle = false;
    /**
     * Set once showVoiceText has faded the first text in; playSpeakAnim does not fade the wave in
     * before that.
     */
    public boolean hasShown;
    public boolean cancelVisible; // 是否已进入过取消状态

    public IAigcVoiceViewListener listener;

    // 整体布局
    public ConstraintLayout rootLayout;
    // 弧形图标
    public ImageView arcView;
    // 语音文本容器
    public RelativeLayout voiceTextLayout;
    // 语音输入框
    public TextView voiceTextTv;
    // 按住说话提示文字
    public TextView speakInfoTv;
    // 上滑取消提示文字
    public TextView cancelInfoTv;
    // 按住说话图标
    public ImageView speakIcon;
    // 上滑取消图标
    public ImageView cancelIcon;
    // 说话状态背景图
    public ImageView voiceViewColor;
    // 取消状态背景图
    public ImageView voiceViewCancelColor;
    // 语音输入器布局
    public ConstraintLayout voiceLayout;
    // 渐变阴影view
    public ImageView shadowView;
    // 背景图
    public ImageView bgView;

    public View space;
    public View bottomSpace;

    public AlphaVideo soundWaveAfx; // 声音波形
    public AlphaVideo soundLoadingAfx; // 等待语音转文字
    public AlphaVideo soundLoadingCancelAfx; // 在语音状态上滑取消展示

    /**
     * Layout metrics cached by measureViews; they stay 0 until it has run after layout, so the
     * touch checks depend on it.
     */
    public double gradualHeight;
    public double arcViewHeight;
    public double arcViewY;
    public double bottomSpaceHeight;
    /**
     * Reused by animateIcons, which cancels it before starting new fades so quick drags back and
     * forth do not leave two runs on the same alpha values.
     */
    public AnimatorSet animatorSet;

    /**
     * Screen width minus 15dp on each side, the width the text layout grows to. At 1080px and
     * density 3: 1080 - 2 × 45 = 990px.
     */
    public double maxVoiceWidth;

    /**
     * Text layout width measured before the first text appears; the start point of the widening in
     * TextWidthUpdateListener.
     */
    public double voiceTextLayoutWidth;

    /**
     * Static, so it is shared by every instance; set after each start from
     * startVoiceRecognition(String).
     */
    public static long lastStartTime = 0;

    public AigcVoiceView2(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public AigcVoiceView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AigcVoiceView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public AigcVoiceView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates the layout into this view, caches the child views and starts loading the three
     * videos; every constructor calls it.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_aigc_voice_view_2, this);
        rootLayout = findViewById(R.id.root_view);
        // setOnClickListener marks the root clickable even with a null listener, so taps on the
        // overlay are consumed instead of reaching views behind it.
        rootLayout.setOnClickListener(null);
        rootLayout.setOnTouchListener(null);
        arcView = findViewById(R.id.arc_view);
        voiceTextTv = findViewById(R.id.voice_text_tv);
        voiceTextLayout = findViewById(R.id.voice_text_layout);
        speakInfoTv = findViewById(R.id.tv_speak_info);
        cancelInfoTv = findViewById(R.id.tv_cancel_info);
        speakIcon = findViewById(R.id.ic_speak);
        cancelIcon = findViewById(R.id.ic_cancel);
        voiceViewColor = findViewById(R.id.voice_view_color);
        voiceViewCancelColor = findViewById(R.id.voice_view_cancel_color);
        voiceLayout = findViewById(R.id.voice_layout);
        shadowView = findViewById(R.id.shadow_view);
        bgView = findViewById(R.id.bg_view);
        space = findViewById(R.id.space);
        bottomSpace = findViewById(R.id.v_voice_bottom_space);
        soundWaveAfx = findViewById(R.id.sound_wave_afx);
        soundLoadingAfx = findViewById(R.id.sound_loading_afx);
        soundLoadingCancelAfx = findViewById(R.id.sound_loading_cancel_afx);
        // Lets the text scroll, which ScrollTextRunnable uses to keep the newest line in view.
        voiceTextTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        maxVoiceWidth = DeviceUtils2.getScreenWidth(getContext()) - 2 * DeviceUtils2.dpToPxGlobal(15);
        loadVideos();
    }

    /**
     * Starts three asynchronous loads through the history store; each callback attaches its file
     * to one video view when ready, so a video may still have no source when the overlay is first
     * shown.
     */
    private void loadVideos() {
        String listeningPath = "https://assets.example/v1/na/app/sound_wave-1720687551445.mp4";
        ServiceRegistry.getInstance().getHistoryStore().load(getContext(), listeningPath, new SoundWaveLoadCallback(this, listeningPath));

        String speakingPath = "https://assets.example/v1/na/app/sound_text_loading-1720687552521.mp4";
        ServiceRegistry.getInstance().getHistoryStore().load(getContext(), speakingPath, new SoundLoadingLoadCallback(this, speakingPath));

        String pausePath = "https://assets.example/v1/na/app/sound_text_loading_error-1720687552060.mp4";
        ServiceRegistry.getInstance().getHistoryStore().load(getContext(), pausePath, new SoundLoadingCancelLoadCallback(this, pausePath));
    }

    /**
     * Engine settings built on first start; asrParams is the JSON form handed to the engine and
     * reused on later starts.
     */
    public Map params; // 内部params
    public JSONObject asrParams;

    public void startVoiceRecognition() {
        // Rebuilds both if either is null, so a params map set on its own is replaced by these
        // defaults.
        if (params == null || asrParams == null) {
            // 初始化参数
            params = new HashMap<>();
            params.put("net_type", 3);
            params.put("pid", 4011);
            params.put("key", "YOUR_APP_KEY");
            params.put("decoder-server.url", "https://vse.baidu.com/v2");
            params.put("vad", 2);
            params.put("vad.min-speech-duration", 40);
            params.put("vad.max-wait-duration", 131);
            params.put("vad.end-back-frame", 130);
            params.put("enable-early-return", Boolean.TRUE);
            params.put("vad.endpoint-timeout", 0);
            params.put("asr.enable-long-speech", Boolean.TRUE);
            params.put("audio_compression_type", 3);
            params.put("accept-audio-data", Boolean.TRUE);
            params.put("punctuation-mode", 0);
            params.put("log_level", 2);

            // 转换成json
            asrParams = new JSONObject(params);
        }
        // Reset to INIT before starting so a PAUSE left from the last session does not stop
        // asr.begin from switching to SPEAK.
        setVoiceState(AigcVoiceView2.STATE_INIT);
        // 启动语音识别
        SpeechEventManager.startAsr(getContext(), asrParams, this);
    }

    /**
     * Seeds the committed text with a prefix so new results are appended after it; showSpeakView
     * passes an empty string.
     */
    public void startVoiceRecognition(String fullText) {
        recognizedText.setLength(0);
        recognizedText.append(fullText);
        startVoiceRecognition();
        lastStartTime = System.currentTimeMillis();
    }

    /**
     * Stops recognition after an error but keeps what was heard: code 0 becomes STATE_ERROR, any
     * other code STATE_LISTEN, and fullText, including the last unconfirmed segment, goes back
     * into the TextView.
     */
    private void handleAsrError(int errorCode) {
        if (errorCode == 0) {
            setVoiceState(AigcVoiceView2.STATE_ERROR);
        } else {
            setVoiceState(AigcVoiceView2.STATE_LISTEN);
        }
        // 处理不同类型的ASR错误
        handler.removeCallbacks(hideRunnable);
        // fullText is null before any result, so an error that early leaves the text alone.
        if (fullText != null) {
            setText(fullText);
        }
        cancelVoiceRecognition();
    }

    // 取消语音识别
    public void cancelVoiceRecognition() {
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(timeoutRunnable);
        SpeechEventManager.exitASR();
        SpeechEventManager.unregisterASRListener(this);
    }

    // 清空文本
    public void clearText() {
        fullText = "";
        recognizedText = new StringBuilder();
    }

    /**
     * Colors the speak hint: white in dark style, grey otherwise; reset and setDarkStyle call it.
     */
    public final void updateCancelInfoColor() {
        if (speakInfoTv != null) {
            speakInfoTv.setTextColor(darkStyle ? Color.WHITE : Color.parseColor("#666666"));
        }
    }

    /**
     * isListening false selects the second color of each pair, used while the cancel look is
     * shown.
     */
    public final void updateVoiceTextColor(boolean isListening) {
        if (voiceTextTv != null) {
            if (darkStyle) {
                voiceTextTv.setTextColor(Color.parseColor(isListening ? "#FFFFFF" : "#FF5454"));
            } else {
                voiceTextTv.setTextColor(Color.parseColor(isListening ? "#1f1f1f" : "#F02119"));
            }
        }
    }

    /**
     * Caches positions and sizes used by the touch checks and the width animation; the values only
     * hold after layout, which is why setVisibility posts this.
     */
    public final void measureViews() {
        voiceLayout.getLocationOnScreen(location);
        gradualHeight = shadowView.getHeight();
        arcViewHeight = arcView.getHeight();
        arcViewY = arcView.getY();
        bottomSpaceHeight = bottomSpace.getHeight();
        voiceTextLayoutWidth = voiceTextLayout.getWidth();
    }

    /**
     * Stops recognition, then, when a listener is set, plays the exit slide and reports the
     * TextView text plus the three passed strings; without a listener no slide runs, so the reset
     * at its end does not run either.
     */
    public final void dispatchResult(String text, String answer, String thought) {
        cancelVoiceRecognition();
        if (listener != null) {
            // listening false means the finger ended in the cancel area: the text slides down and
            // onSlideCancel is reported.
            if (listening) {
                animateVoiceLayout(false);
                listener.onFinish(voiceTextTv.getText().toString(), text, answer, thought);
            } else {
                animateVoiceLayout(true);
                listener.onSlideCancel(voiceTextTv.getText().toString(), text);
            }
        }
    }

    /**
     * Engine event callback; only asr.begin, asr.partial and asr.finish change state or text, the
     * other events are just logged.
     */
    @Override
    public void onEvent(String name, String params, byte[] bytes, int offset, int length) {
        if ("asr.ready".equals(name)) {
            // 引擎准备就绪，可以开始说话
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_READY");
        } else if ("asr.begin".equals(name)) {
            // 检测到用户的已经开始说话
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_BEGIN");
            // A paused session stays paused even when speech starts.
            if (voiceState != AigcVoiceView2.STATE_PAUSE)
                setVoiceState(AigcVoiceView2.STATE_SPEAK);
        } else if ("asr.end".equals(name)) {
            // 检测到用户的已经停止说话
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_END");
        } else if (name.equals("asr.partial")) {
            // 一句话中间结果
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL");
            try {
                JSONObject jsonObject = new JSONObject(params);
                String resultType = jsonObject.getString("result_type");
                LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, resultType = " + resultType);
                // Partial segments are shown but not committed: with committed "hello " and
                // partial "wor", the view shows "hello wor".
                if ("partial_result".equals(resultType)) {
                    // 实时识别的文本
                    bestResult = jsonObject.getString("best_result");
                    if (!TextUtils.isEmpty(bestResult)) {
                        fullText = recognizedText.toString() + bestResult;
                        setText(fullText);
                        handler.removeCallbacks(hideRunnable);
                        handler.removeCallbacks(timeoutRunnable);
                        // Restarts the 2000 ms silence timer, so STATE_INTERVAL is reached only
                        // after two seconds without new text.
                        handler.postDelayed(timeoutRunnable, 2000);
                    }
                }

                // A final segment is shown and then appended to recognizedText, so the next
                // partial follows it: committed "hello " plus final "world" becomes "hello world".
                if ("final_result".equals(resultType)) {
                    // 确认识别的文本
                    bestResult = jsonObject.getString("best_result");
                    fullText = recognizedText.toString() + bestResult;
                    if (!TextUtils.isEmpty(bestResult)) {
                        setText(fullText);
                        handler.removeCallbacks(hideRunnable);
                        handler.removeCallbacks(timeoutRunnable);
                        handler.postDelayed(timeoutRunnable, 2000);
                    }
                    if (!TextUtils.isEmpty(bestResult)) {
                        recognizedText.append(bestResult);
                    }
                    // Cleared so the committed segment is not counted again.
                    bestResult = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (name.equals("asr.finish")) {
            // 识别结束，根据error和sub_error判断结果
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_FINISH");
            try {
                JSONObject jsonObject = new JSONObject(params);
                int error = jsonObject.getInt("error");
                LogUtils2.debug("错误码:" + error);
                // 1 and 2, and 3 with sub_error 3001 to 3010, end in STATE_LISTEN; 4, 5 and 9 end
                // in STATE_ERROR; any other value, 0 included, changes nothing.
                switch (error) {
                    case 1:
                    case 2:
                        handleAsrError(1);
                        break;
                    case 3:
                        int subError = jsonObject.getInt("sub_error");
                        // Error 3 outside this sub range is ignored and recognition is not
                        // cancelled.
                        if (subError >= 3001 && subError <= 3010) {
                            handleAsrError(3);
                        }
                        break;
                    case 4:
                    case 5:
                    case 9:
                        handleAsrError(0);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("asr.exit".equals(name)) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_EXIT");
        } else if ("asr.cancel".equals(name)) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_CANCEL");
        } else if ("asr.error".equals(name)) {
            // 识别发生错误
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_ERROR");
        }
    }

    public void setAigcVoiceViewListener(IAigcVoiceViewListener listener) {
        this.listener = listener;
    }

    /** Whether the microphone may be used; the host page sets it after asking for the permission. */
    public boolean permissionGranted;

    public void setGrantPermission(boolean granted) {
        permissionGranted = granted;
    }

    /** Shows the overlay in its listening look and starts recognition from empty text. */
    public void showSpeakView() {
        setVisibility(View.VISIBLE, "");
        startVoiceRecognition("");
    }

    public void setVisibility(int visibility, String question) {
        setVisibility(visibility, question, "", "");
    }

    /**
     * Forwards the result to the listener; empty grantResults, as when the request is interrupted,
     * count as denied.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_VOICE || requestCode == PERMISSION_REQUEST_CODE_VOICE_PREVIEW) {
            // 判断用户是否同意了授权
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                // 用户同意了授权
                if (listener != null) {
                    listener.onPermissionGranted();
                }
            } else {
                // 用户拒绝了授权
                if (listener != null) {
                    listener.onPermissionDenied();
                }
            }
        }
    }

    /**
     * Exit slide over 200 ms: direction true moves the text layout down and false moves it up
     * while it fades out, and every other element moves down by the same distance; when it ends,
     * HideAnimatorListener calls reset.
     */
    public final void animateVoiceLayout(boolean direction) {
        AnimatorSet animatorSet2 = new AnimatorSet();
        int distance = DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP);
        ObjectAnimator animatorTextLayout = ObjectAnimator.ofFloat(voiceTextLayout, "translationY", 0f, direction ? distance : -distance);
        ObjectAnimator animatorTextLayoutAlpha = ObjectAnimator.ofFloat(voiceTextLayout, "alpha", 1f, 0f);
        ObjectAnimator animatorVoiceViewColor = ObjectAnimator.ofFloat(voiceViewColor, "translationY", 0, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator animatorSoundWave = ObjectAnimator.ofFloat(soundWaveAfx, "translationY", 0, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator animatorArcView = ObjectAnimator.ofFloat(arcView, "translationY", 0, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator animatorSpeakIcon = ObjectAnimator.ofFloat(speakIcon, "translationY", 0, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator animatorSpeekInfo = ObjectAnimator.ofFloat(speakInfoTv, "translationY", 0, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator animatorVoiceViewCancelColor = ObjectAnimator.ofFloat(voiceViewCancelColor, "translationY", 0, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator animatorCancelInfo = ObjectAnimator.ofFloat(cancelInfoTv, "translationY", 0, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        ObjectAnimator animatorCancelIcon = ObjectAnimator.ofFloat(cancelIcon, "translationY", 0, DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP));
        animatorSet2.setDuration(200);
        animatorSet2.setInterpolator(new LinearInterpolator());
        animatorSet2.playTogether(animatorSoundWave, animatorArcView, animatorSpeekInfo, animatorVoiceViewColor, animatorVoiceViewCancelColor, animatorCancelInfo, animatorCancelIcon, animatorSpeakIcon, animatorTextLayout, animatorTextLayoutAlpha);
        animatorSet2.addListener(new HideAnimatorListener(this));
        animatorSet2.start();
    }

    /**
     * Runs on the first text: fades out whichever loading video is visible, the normal one first,
     * while the text fades in and the text layout widens; the sound wave then fades in over 1000
     * ms.
     */
    public final void showVoiceText() {
        AnimatorSet voiceAnimatorSet = new AnimatorSet();
        ValueAnimator loadingAnimator = null;
        if (soundLoadingAfx.getVisibility() == View.VISIBLE) {
            loadingAnimator = ObjectAnimator.ofFloat(soundLoadingAfx, "alpha", 1f, 0f);
        } else if (soundLoadingCancelAfx.getVisibility() == View.VISIBLE) {
            loadingAnimator = ObjectAnimator.ofFloat(soundLoadingCancelAfx, "alpha", 1f, 0f);
        }
        ObjectAnimator textViewAnimator1 = ObjectAnimator.ofFloat(voiceTextTv, "alpha", 0f, 1f);
        ObjectAnimator animatorSoundWave = ObjectAnimator.ofFloat(soundWaveAfx, "alpha", 0f, 1f);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        if (loadingAnimator != null) {
            // The loading video's alpha drives the widening, so the layout reaches full width just
            // as the video disappears.
            loadingAnimator.addUpdateListener(new TextWidthUpdateListener(this, constraintSet));
        }
        voiceAnimatorSet.setDuration(200);
        voiceAnimatorSet.setInterpolator(new LinearInterpolator());
        voiceAnimatorSet.playTogether(loadingAnimator, textViewAnimator1);
        voiceAnimatorSet.start();

        // In dark style the wave stays gone, so its fade-in shows nothing.
        if (!darkStyle) {
            soundWaveAfx.setVisibility(View.VISIBLE);
        }
        AnimatorSet soundWaveAnimatorSet = new AnimatorSet();
        animatorSoundWave.setDuration(1000);
        animatorSoundWave.setInterpolator(new LinearInterpolator());
        soundWaveAnimatorSet.play(animatorSoundWave);
        soundWaveAnimatorSet.start();
        // From here on playSpeakAnim may fade the wave back in.
        hasShown = true;
    }

    /**
     * Applies the dark look to the views already inflated; darkStyle then also steers the colors
     * chosen later by updateVoiceTextColor and updateCancelInfoColor.
     */
    public void setDarkStyle() {
        darkStyle = true;
        if (voiceTextLayout != null) {
            voiceTextLayout.setBackgroundResource(R.drawable.bg_voice_text_layout_gray2);
        }
        if (shadowView != null) {
            shadowView.setVisibility(GONE);
        }
        if (voiceLayout != null) {
            voiceLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        if (bgView != null) {
            bgView.setVisibility(VISIBLE);
        }
        // Runs after darkStyle is set so the dark colors are picked.
        updateVoiceTextColor(listening);
        updateCancelInfoColor();
        if (cancelInfoTv != null) {
            cancelInfoTv.setTextColor(Color.parseColor("#FF5454"));
        }
        if (soundWaveAfx != null) {
            soundWaveAfx.setVisibility(View.GONE);
        }
    }

    /**
     * The first call, while the TextView is still empty, shows it and starts showVoiceText; every
     * call posts the text update and scroll.
     */
    public void setText(CharSequence text) {
        if (TextUtils.isEmpty(voiceTextTv.getText())) {
            voiceTextTv.setVisibility(VISIBLE);
            showVoiceText();
        }
        // Posted so the TextView has a layout to measure for scrolling. The text is applied even
        // when no layout exists yet; only the scroll waits for one.
        voiceTextTv.post(new ScrollTextRunnable(this, text));
    }

    public void setVoiceState(int state) {
        LogUtils2.debug("SpeechConstant setVoiceState = " + state);
        voiceState = state;
        if (state == STATE_SPEAK) {
            // Fading only from a fully hidden or fully shown wave keeps a repeated state from
            // restarting a fade; the listening check keeps the wave hidden in the cancel look.
            if (soundWaveAfx.getAlpha() == 0f && listening) {
                playSpeakAnim(true);
            }
        } else if (state == STATE_INTERVAL) {
            if (soundWaveAfx.getAlpha() == 1f) {
                playSpeakAnim(false);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            listening = true;
            animateIcons(true);
        }
    }

    /**
     * VISIBLE shows the overlay and starts the slide-in; GONE waits 500 ms and then ends the
     * session through dispatchResult, passing the three strings on to the listener; other values
     * only log.
     */
    public void setVisibility(int visibility, String question, String time, String talkId) {
        if (visibility == View.VISIBLE) {
            setVisibility(visibility);
            // Posted so the metrics are read after this layout pass.
            post(() -> measureViews());
            // The wave starts playing while gone and at alpha 0, so later fades reveal a video
            // that is already running.
            soundWaveAfx.setVisibility(GONE);
            soundWaveAfx.setAlpha(0f);
            soundWaveAfx.play();
            playShowAnim();
        } else if (visibility == View.GONE) {
            voiceTextTv.postDelayed(() -> dispatchResult(question, time, talkId), 500);
        }
        LogUtils2.info("AigcVoiceView2", "mVoiceLayout = " + voiceLayout.getY() + ", mShadowView = " + shadowView.getY() + ", this.getY = " + this.getY() + ", this.getHeight = " + this.getHeight() + ", mSpeakInfoTv = " + speakInfoTv.getY() + ", mSpeakIcon = " + speakIcon.getY() + ", mVoiceTextTv = " + voiceTextTv.getY() + ", mVoiceTextLayout = " + voiceTextLayout.getY() + ", space = " + space.getY());
        LogUtils2.info("AigcVoiceView2", "setVisibility " + "mArcView: " + arcView.getX() + ", " + arcView.getY() + ", width = " + arcView.getWidth() + ", height = " + arcView.getHeight());
    }

    /**
     * Fades between the speak look (direction true) and the cancel look (false) over 200 ms, and
     * swaps the loading videos while no text is shown yet.
     */
    public final void animateIcons(boolean direction) {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        // Stops a running fade before new animators are added, so the start values below take
        // effect.
        animatorSet.cancel();
        ObjectAnimator speakIconAnimator = ObjectAnimator.ofFloat(speakIcon, "alpha", direction ? 0f : 1f, direction ? 1f : 0f);
        // Cancel elements are made visible the first time the cancel look is entered;
        // cancelVisible records that for the fade back.
        if (!direction) {
            if (cancelIcon.getVisibility() == View.GONE) {
                cancelIcon.setVisibility(View.VISIBLE);
                voiceViewCancelColor.setVisibility(View.VISIBLE);
                cancelInfoTv.setVisibility(View.VISIBLE);
            }
            if (voiceTextTv.getVisibility() == View.GONE) {
                soundLoadingCancelAfx.setVisibility(View.VISIBLE);
                soundLoadingAfx.setVisibility(View.GONE);
            }
            arcView.setBackgroundResource(R.drawable.ic_voice_view_arc);
            cancelVisible = true;
        } else {
            arcView.setBackgroundResource(R.drawable.ic_voice_view_arc);
            if (voiceTextTv.getVisibility() == View.GONE) {
                soundLoadingAfx.setVisibility(View.VISIBLE);
                soundLoadingCancelAfx.setVisibility(View.GONE);
            }
        }

        updateVoiceTextColor(direction);

        // Reads as (direction && cancelVisible) ? 1 : 0: going back to the speak look fades the
        // cancel elements from 1 to 0 only if they were shown, otherwise from 0 to 0.
        ObjectAnimator cancelIconAnimator = ObjectAnimator.ofFloat(cancelIcon, "alpha", direction && cancelVisible ? 1f : 0f, direction ? 0f : 1f);
        ObjectAnimator voiceViewCancelColorAnimator = ObjectAnimator.ofFloat(voiceViewCancelColor, "alpha", direction && cancelVisible ? 1f : 0f, direction ? 0f : 1f);
        ObjectAnimator speakInfoTVAnimator = ObjectAnimator.ofFloat(speakInfoTv, "alpha", direction ? 0f : 1f, direction ? 1f : 0f);
        ObjectAnimator cancelInfoTvAnimator = ObjectAnimator.ofFloat(cancelInfoTv, "alpha", direction && cancelVisible ? 1f : 0f, direction ? 0f : 1f);
        ObjectAnimator voiceViewColorAnimator = ObjectAnimator.ofFloat(voiceViewColor, "alpha", direction ? 0f : 1f, direction ? 1f : 0f);
        // The wave is faded with the icons only when it is visible; in dark style it is gone and
        // left out.
        if (soundWaveAfx.getVisibility() == View.VISIBLE) {
            ObjectAnimator soundWaveAnimator1 = ObjectAnimator.ofFloat(soundWaveAfx, "alpha", direction ? 0f : 1f, direction ? 1f : 0f);
            animatorSet.playTogether(speakIconAnimator, cancelIconAnimator, voiceViewCancelColorAnimator, speakInfoTVAnimator, cancelInfoTvAnimator, soundWaveAnimator1, voiceViewColorAnimator);
        } else {
            animatorSet.playTogether(speakIconAnimator, cancelIconAnimator, voiceViewCancelColorAnimator, speakInfoTVAnimator, cancelInfoTvAnimator, voiceViewColorAnimator);
        }

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    /**
     * Fades the sound wave in (true) or out (false) over 1000 ms.
     */
    public final void playSpeakAnim(boolean direction) {
        LogUtils2.info("AigcVoiceView2", "playResumePauseSpeakAnim() called with: toResume = [" + direction + "]");
        // No fade-in before the first text has appeared; fading out is always allowed.
        if (direction && !hasShown) {
            return;
        }
        AnimatorSet soundWaveAnimatorSet = new AnimatorSet();
        ObjectAnimator animatorSoundWave = ObjectAnimator.ofFloat(soundWaveAfx, "alpha", direction ? 0f : 1f, direction ? 1f : 0f);
        soundWaveAnimatorSet.setDuration(1000);
        soundWaveAnimatorSet.setInterpolator(new LinearInterpolator());
        soundWaveAnimatorSet.playTogether(animatorSoundWave);
        soundWaveAnimatorSet.start();
    }

    /**
     * Current recognition state; written by setVoiceState and read in onEvent to keep PAUSE.
     */
    public int voiceState = STATE_INIT;

    /**
     * Touch check whose speak area runs from 30dp above the arc view to the bottom of the bottom
     * spacer, built from the measureViews cache. At density 3 with location[1] 1500 and arcViewY
     * 100, the top is 1500 + 100 - 90 = 1510; arc height 200 and spacer 60 give a bottom of 1770,
     * so eventY 1400 shows the cancel look.
     */
    public void updateVoiceViewUI2(double eventX, double eventY) {
        double arcViewTop = location[1] + arcViewY - DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP);
        double voiceRectBottom = arcViewTop + arcViewHeight + bottomSpaceHeight;
        // A negative bound switches off that side of the check, leaving the range open on that
        // end.
        boolean isInRange = (eventY >= arcViewTop || arcViewTop < 0) && (eventY <= voiceRectBottom || voiceRectBottom < 0);
        // Animates only on a change, so repeated moves inside the same area do nothing.
        if (listening != isInRange) {
            animateIcons(isInRange);
            listening = isInRange;
        }
    }

    /**
     * Compares eventY alone: at density 3 the distance is 90px, so eventY -89 keeps the speak look
     * and -90 or lower switches to cancel.
     */
    public void updateVoiceViewUI3(double eventX, double eventY) {
        double dy = DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP);
        double dh = arcViewHeight;
        double bh = bottomSpaceHeight;
        double rangYTop = dy;
        double rangYBottom = dy + dh + bh;

        new StringBuilder().append("updateVoiceViewUI3() called with: eventX = [").append(eventX)
                .append("], eventY = [").append(eventY).append("], rangeYTop = ").append(rangYTop)
                .append(", rangeYBottom = ").append(rangYBottom);

        boolean isInRange = eventY > -DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP) ? true : false;
        if (listening != isInRange) {
            animateIcons(isInRange);
            listening = isInRange;
        }
    }

    /**
     * Same as updateVoiceViewUI2, except that the area ends at the bottom of the arc view without
     * the bottom spacer.
     */
    public void updateVoiceViewUi(double eventX, double eventY) {
        double rangYTop = location[1] + arcViewY - DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP);
        double rangYBottom = rangYTop + arcViewHeight;
        boolean isInRange = (eventY >= rangYTop || rangYTop < 0) && (eventY <= rangYBottom || rangYBottom < 0);

        new StringBuilder().append("updateVoiceViewUi() called with: eventX = [").append(eventX)
                .append("], eventY = [").append(eventY).append("], rangeYTop = ").append(rangYTop)
                .append(", rangeYBottom = ").append(rangYBottom).append(", isInRange = ").append(isInRange)
                .append(", , mGradualHeight = ").append(gradualHeight).append(", mArcViewY = ").append(arcViewY)
                .append(", mArcViewHeight = ").append(arcViewHeight).append(", loc1Y = ").append(location[1]);

        if (listening != isInRange) {
            animateIcons(isInRange);
            listening = isInRange;
        }
    }

    /**
     * Slides the speak-side views up from 30dp into place over 200 ms, undoing the exit slide for
     * them; the cancel-side views and the wave are not included here and are put back by reset
     * instead.
     */
    public final void playShowAnim() {
        new StringBuilder().append("playShowAnim: mCancelInfoTv ").append(cancelInfoTv.getAlpha());
        AnimatorSet animatorSet2 = new AnimatorSet();
        ObjectAnimator animatorVoiceViewColor = ObjectAnimator.ofFloat(voiceViewColor, "translationY", DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0);
        ObjectAnimator animatorArcView = ObjectAnimator.ofFloat(arcView, "translationY", DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0);
        ObjectAnimator animatorSpeakIcon = ObjectAnimator.ofFloat(speakIcon, "translationY", DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0);
        ObjectAnimator animatorSpeekInfo = ObjectAnimator.ofFloat(speakInfoTv, "translationY", DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0);
        ObjectAnimator animatorTextLayout = ObjectAnimator.ofFloat(voiceTextLayout, "translationY", DeviceUtils2.dpToPxGlobal(DISTANCE_ANIM_DP), 0f);
        animatorSet2.setDuration(200);
        animatorSet2.setInterpolator(new LinearInterpolator());
        animatorSet2.playTogether(animatorArcView, animatorSpeekInfo, animatorVoiceViewColor, animatorSpeakIcon, animatorTextLayout);
        animatorSet2.start();
    }

    // 重置属性
    public final void reset() {
        clearText();
        voiceTextTv.setVisibility(GONE);
        voiceTextTv.setText("");
        voiceTextLayout.setAlpha(1f);
        soundWaveAfx.stop();
        speakInfoTv.setText("松手发送 上滑取消");
        updateCancelInfoColor();
        speakIcon.setImageResource(R.drawable.ic_voice_view_speak);

        soundLoadingAfx.setVisibility(View.VISIBLE);
        soundLoadingAfx.setAlpha(1f);
        soundLoadingCancelAfx.setVisibility(View.GONE);
        soundLoadingCancelAfx.setAlpha(1f);

        soundWaveAfx.setTranslationY(0);
        cancelInfoTv.setTranslationY(0);
        cancelIcon.setTranslationY(0);
        voiceViewCancelColor.setTranslationY(0);
        voiceViewColor.setAlpha(1f);
        soundWaveAfx.setAlpha(0f);
        cancelInfoTv.setAlpha(0f);
        cancelVisible = false;

        // Going GONE through the single-argument override leaves the icons alone; the next VISIBLE
        // sets them again.
        setVisibility(GONE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        constraintSet.constrainWidth(R.id.voice_text_layout, DeviceUtils2.dpToPxGlobal(108));
        constraintSet.applyTo(rootLayout);
    }

    /**
     * Callbacks from this view: onFinish and onSlideCancel come from dispatchResult, the
     * permission ones from onRequestPermissionsResult.
     */
    public interface IAigcVoiceViewListener {
        void onPermissionGranted();

        void onPermissionDenied();

        /**
         * Receives the TextView text first, then the three strings given to setVisibility(GONE,
         * ...), in that order.
         */
        void onFinish(String index, String recognizeText, String text, String portraitId);

        void onSlideCancel(String index, String recognizeText);
    }
}
