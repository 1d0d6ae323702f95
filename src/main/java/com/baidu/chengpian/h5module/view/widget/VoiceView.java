/*
 * Push-to-talk speech recognition widget. It inflates a microphone image, a hint text and a
 * spinning circle, hands touches to VoiceTouchListener, and reports outcomes through a
 * VoiceListener. startAsr opens a session with this view as the event listener. Partial events
 * store the final result text, and the finish event cancels the timeout, picks success or failure
 * and resets the hint. The shared handler carries the 10-second timeout posted on release, so a
 * finishing session must remove timeoutRunnable. The static accessors let the touch listener and
 * the timeout task reach this view's state.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.listener.VoiceListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechEventManager;

import component.toolkit.utils.toast.WenkuToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.stat2.StatisticsApi;

public class VoiceView extends FrameLayout implements IEventListener{
    /**
     * These are the hint states passed to updateState; any other value keeps the previous text but
     * still resets visibility and the animation.
     */
    public static final int VOICE_STATE_FAIL = 1;
    public static final int VOICE_STATE_FREE = 2;
    public static final int VOICE_STATE_PRESS = 3;
    public Context context;
    public WKTextView speakText;
    public ImageView voiceBg;
    public ImageView circleBg;
    /**
     * internalTouchListener is attached to the microphone image; externalTouchListener is an
     * optional observer that receives the same events.
     */
    public OnTouchListener internalTouchListener;
    public OnTouchListener externalTouchListener;

    /**
     * Same value as the delay VoiceTouchListener uses when it posts the timeout.
     */
    public static final int TIMEOUT = 10000;
    /**
     * Cleared at each startAsr and set only by a final_result partial event, so an empty value at
     * finish means nothing was recognized.
     */
    public String recognizedText;
    public long pressTime;
    public VoiceListener listener;
    public Animation loadingAnimation;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A Handler created without a looper binds to the constructing thread's looper, so the timeout
     * runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * A single instance is reused so that removeCallbacks can find and cancel the posted timeout.
     */
    public Runnable timeoutRunnable = new VoiceTimeoutTask(this);

    public VoiceView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }
    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    // Accessors used by the touch listener and the timeout task
    public static Runnable getTimeoutRunnable(VoiceView view) {
        return view.timeoutRunnable;
    }

    public static VoiceListener getListener(VoiceView view) {
        return view.listener;
    }

    public static long getPressTime(VoiceView view) {
        return view.pressTime;
    }

    public static Handler getHandler(VoiceView view) {
        return view.handler;
    }

    public static OnTouchListener getTouchListener(VoiceView view) {
        return view.externalTouchListener;
    }

    public static WKTextView getSpeakText(VoiceView view) {
        return view.speakText;
    }

    public static void setPressTime(VoiceView view, long pressTime) {
        view.pressTime = pressTime;
    }

    public static void releaseAsr(VoiceView view) {
        view.exitAsr();
    }

    public static void setVoiceState(VoiceView view, int state) {
        view.updateState(state);
    }

    public static void beginAsr(VoiceView view) {
        view.startAsr();
    }

    public static void beginCircleAnimation(VoiceView view) {
        view.startCircleAnimation();
    }

    /**
     * The hint is set only after the views are found, because updateState touches speakText,
     * voiceBg and circleBg.
     */
    private void initViews() {
        internalTouchListener = new VoiceTouchListener(this);
        LayoutInflater.from(context).inflate(R.layout.tab_voice_onlinewenku,this);
        speakText = (WKTextView) findViewById(R.id.view_speak);
        voiceBg = (ImageView) findViewById(R.id.bg_voice);
        circleBg = (ImageView) findViewById(R.id.bg_circle_voice);
        voiceBg.setOnTouchListener(internalTouchListener);
        // 初始更新样式
        updateState(VOICE_STATE_FREE);
        // Loaded after the first updateState call; stopCircleAnimation checks for null, which
        // covers that order.
        loadingAnimation = AnimationUtils.loadAnimation(context,R.anim.anim_voice_loading);
    }

    /**
     * Drops any pending timeout, resets the hint, ends the engine session and unregisters this
     * view as the event listener.
     */
    public void destroyVoiceService(){
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        updateState(VOICE_STATE_FREE);
        SpeechEventManager.exitASR();
        SpeechEventManager.stopASR();
        SpeechEventManager.unregisterASRListener(this);
    }

    public final void exitAsr() {
        SpeechEventManager.exitASR();
    }

    public final void updateState(int state) {
        // Every state change shows the hint and swaps the spinner back to the microphone image, so
        // a finished or cancelled session does not leave the circle spinning.
        speakText.setVisibility(VISIBLE);
        stopCircleAnimation();

        switch (state) {
            case VOICE_STATE_FREE:
                speakText.setText(context.getString(R.string.voice_enter_speak));
                break;
            case VOICE_STATE_FAIL:
                speakText.setText(context.getString(R.string.voice_enter_speak_again));
                break;
            case VOICE_STATE_PRESS:
                speakText.setText(context.getString(R.string.voice_release_search));
                break;
        }
    }
    /**
     * Clears the previous text first so a stale result is not reported for a new session. The
     * parameters are sent as one JSON object, and this view receives the engine's events.
     */
    public final void startAsr() {
        recognizedText = null;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("net_type", 1);
        params.put("pid", 4011);
        params.put("key", "YOUR_SPEECH_APP_KEY");
        params.put("decoder-server.url", "https://speech-decoder.example/v2");
        params.put("vad", -1);
        params.put("audio_compression_type", 3);
        params.put("accept-audio-data", true);
        params.put("log_level", 2);
        params.put("punctuation-mode", 0);
        JSONObject params2 = new JSONObject(params);
        SpeechEventManager.startAsr(context, params2, this);
    }
    @Override
    public void onEvent(String name, String params, byte[] bytes, int offset, int len) {
        // Removing the timeout first keeps VoiceTimeoutTask from also reporting a failure after
        // this finish has been handled.
        if (name.equals("asr.finish")) {  //识别结束事件
            LogUtils.printLog("SpeechConstant.CALLBACK_EVENT_ASR_FINISH");
            if (handler!=null) {
                handler.removeCallbacks(timeoutRunnable);
            }
            try {
                JSONObject jobj = new JSONObject(params);
                // A missing or non-numeric error field throws here and is only printed, so neither
                // the listener nor the hint is updated.
                int errorCode = (Integer) jobj.getInt("error");
                // A nonzero engine code is passed to the listener and recorded as the statistics
                // state.
                if (errorCode != 0) {
                    String errorDesc = jobj.getString("desc");
                    LogUtils.printLog("error " + errorCode + " desc " + errorDesc);
                    if (listener != null) {
                        listener.onFail(errorCode, "识别失败");
                    }
                    updateState(VOICE_STATE_FAIL);
                    StatisticsApi.logEventId("voice_identify_state",R.string.stat_voice_error);
                    BdStatisticsService.getInstance().sendEvent("voice_identify_state",
                            "act_id", 5067, "state", errorCode);

                }else{
                    // A clean finish with no final result still counts as failure, reported with
                    // code -1, a toast and its own statistics entry.
                    if (TextUtils.isEmpty(recognizedText)) {
                        WenkuToast.showShort(context, "识别失败");
                        if (listener != null) {
                            listener.onFail(-1, "识别失败");
                        }
                        updateState(VOICE_STATE_FAIL);
                        StatisticsApi.logEventId("voice_identify_state",R.string.stat_voice_error_null);
                        BdStatisticsService.getInstance().sendEvent("voice_identify_state",
                                "act_id", 5067, "state", 11);

                    }else{
                        // Success passes the last final_result text and returns to the free hint.
                        if (listener != null) {
                            listener.onSuccess(recognizedText);
                        }
                        updateState(VOICE_STATE_FREE);
                        StatisticsApi.logEventId("voice_identify_state",R.string.stat_voice_success);
                        BdStatisticsService.getInstance().sendEvent("voice_identify_state",
                                "act_id", 5067, "state", -1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(name.equals("asr.partial")){  //语音识别临时结果回调
            try {
                JSONObject jobj = new JSONObject(params);
                String resultType = jobj.getString("result_type");
                // Only partial events whose result_type is final_result overwrite recognizedText.
                // Intermediate hypotheses are ignored, so the last final result wins.
                if(resultType.equals("final_result")){
                    recognizedText = jobj.getString("best_result");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shown after release while waiting for the result: the microphone image is hidden and the
     * circle spins until updateState calls stopCircleAnimation.
     */
    public final void startCircleAnimation() {
        LogUtils.printTagLog("VoiceView", "startCircleAnimation...");
        voiceBg.setVisibility(View.GONE);
        circleBg.setVisibility(View.VISIBLE);
        if (loadingAnimation != null) {
            circleBg.startAnimation(loadingAnimation);
        }
    }
    public final void stopCircleAnimation() {
        LogUtils.printTagLog("VoiceView", "stopCircleAnimation..");
        if (loadingAnimation !=null) {
            loadingAnimation.cancel();
            circleBg.clearAnimation();
        }
        voiceBg.setVisibility(View.VISIBLE);
        circleBg.setVisibility(View.GONE);
    }
    /**
     * A null listener is allowed; every call site checks for it before calling.
     */
    public void setiVoiceListener(VoiceListener listener) {
        this.listener = listener;
    }
    public void setmOnTouchListener(OnTouchListener mOnTouchListener) {
        this.externalTouchListener = mOnTouchListener;
    }
}
