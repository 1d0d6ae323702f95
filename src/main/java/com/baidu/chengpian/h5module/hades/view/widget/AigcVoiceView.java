/*
 * Voice-input panel that runs a speech recognizer and shows its progress through six states held
 * in voiceState. A tap on the ready button starts recognition through SpeechEventManager, with
 * this view as the event listener. onEvent then joins partial and final results onto the earlier
 * spoken text in textBuffer and passes the combined text to IAigcVoiceViewListener. Two runnables
 * on the handler are re-armed by each non-empty result: after 2s without one the panel shows the
 * interval state, and after 5s it pauses, which stops the engine. setVoiceState is the one place
 * that updates the titles, the animation and the button; the animation file is downloaded at
 * construction and loaded looped and paused.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.searchbox.afx.AlphaVideo;
import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechEventManager;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.download.BaseCallback2;
import app.util5.TaskExecutor2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Description: 智能语音面板对话view
 */
public class AigcVoiceView extends FrameLayout implements IEventListener, View.OnClickListener {
    /**
     * onRequestPermissionsResult accepts both request codes and handles them the same way.
     */
    public static final int PERMISSION_REQUEST_CODE_VOICE = 1;

    public static final int PERMISSION_REQUEST_CODE_VOICE_PREVIEW = 2;

    /**
     * These values are stored in voiceState, switched on in setVoiceState, and compared in onClick
     * and in the asr.begin handling.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_SPEAK = 2;
    public static final int STATE_INTERVAL = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_ERROR = 5;
    /**
     * Only setVoiceState writes this field, so it always matches the state last shown on screen.
     */
    public int voiceState;

    public AlphaVideo afxVideo; // afx视频
    public TextView titleView;
    public TextView subtitleView;
    public ImageView readyButton;
    public ConstraintLayout rootLayout;
    public Context context;

    /**
     * Holds textBuffer plus the current best result. Example: buffer "你好" and partial "世界" give
     * "你好世界".
     */
    public String recognizedText;
    public String bestResult;
    /**
     * Holds text fixed before the current utterance. startVoiceRecognition(String) seeds it, and
     * each non-empty final result is appended to it.
     */
    public StringBuilder textBuffer = new StringBuilder();
    /**
     * recognizeParams and paramsJson are built together on the first start and reused while both
     * are non-null.
     */
    public Map recognizeParams;
    public JSONObject paramsJson;

    public IAigcVoiceViewListener listener; // 用于与宿主View通信
    /**
     * Both timeout runnables are posted to and removed from this one handler, so removeCallbacks
     * on it cancels any pending timeout.
     */
    public Handler handler = new Handler();
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    //暂停超时时间5s
    public Runnable pauseTask = new PauseTimeoutTask(this);

    //心跳间隔超时时间2s
    public Runnable intervalTask = new IntervalTimeoutTask(this);

    public AigcVoiceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AigcVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AigcVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AigcVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The views must be bound before setVoiceState(STATE_INIT), because that call writes to all of
     * them.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_aigc_voice_view, this);

        rootLayout = findViewById(R.id.root_layout);
        titleView = findViewById(R.id.voice_title);
        subtitleView = findViewById(R.id.voice_subtitle);
        afxVideo = findViewById(R.id.afx_view);
        readyButton = findViewById(R.id.voice_ready_btn);

        afxVideo.setVisibility(GONE);
        afxVideo.setOnClickListener(this);
        readyButton.setVisibility(VISIBLE);
        readyButton.setOnClickListener(this);

        // Passing null still makes the root clickable, so taps on the panel background are
        // consumed here rather than reaching views underneath.
        rootLayout.setOnClickListener(null);

        setVoiceState(STATE_INIT);

        downloadVideo();
    }

    /**
     * The animation is fetched through the history store. VideoDownloadCallback loads it into
     * afxVideo once the download succeeds.
     */
    private void downloadVideo() {
        String url = "https://cdn.example/voice_animation.mp4";
        ServiceRegistry.getInstance().getHistoryStore().download(getContext(), url, new VideoDownloadCallback(this, url));
    }


    /**
     * Posted 5s after a start and re-armed by every non-empty result. It moves the panel to
     * STATE_PAUSE, which also cancels recognition, but does nothing while the view is not visible.
     */
    private static class PauseTimeoutTask implements Runnable {
        private final AigcVoiceView voiceView;

        public PauseTimeoutTask(AigcVoiceView voiceView) {
            this.voiceView = voiceView;
        }

        @Override
        public void run() {
            if (voiceView.getVisibility() != VISIBLE) {
                return;
            }
            voiceView.setVoiceState(STATE_PAUSE);
        }
    }

    /**
     * Posted 2s after each non-empty result. It switches to STATE_INTERVAL, which only pauses the
     * animation and leaves the engine running; it is skipped while the view is not visible.
     */
    private static class IntervalTimeoutTask implements Runnable {
        private final AigcVoiceView voiceView;

        public IntervalTimeoutTask(AigcVoiceView voiceView) {
            this.voiceView = voiceView;
        }

        @Override
        public void run() {
            if (voiceView.getVisibility() != VISIBLE) {
                return;
            }
            voiceView.setVoiceState(STATE_INTERVAL);
        }
    }

    /**
     * Looks up the local file for the same url the download used. It gives up silently if the path
     * is empty or the file does not exist.
     */
    private static class VideoDownloadCallback extends BaseCallback2 {
        private final AigcVoiceView voiceView;
        private final String url;

        public VideoDownloadCallback(AigcVoiceView voiceView, String url) {
            this.voiceView = voiceView;
            this.url = url;
        }

        @Override
        public void onSuccess(String result) {
            String filePath = ServiceRegistry.getInstance().getHistoryStore().getLocalPath(voiceView.getContext(), url);
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File videoFile = new File(filePath);
            if (!videoFile.exists()) {
                return;
            }
            // setSourceFile runs through TaskExecutor2.execute. The looping and pause setup is
            // queued only after it returns, so the player is configured after its source is set.
            TaskExecutor2.execute(() -> loadSourceFile(videoFile));
        }

        private void loadSourceFile(File videoFile) {
            voiceView.afxVideo.setSourceFile(videoFile);
            TaskExecutor2.post(() -> setupPausedLoop());
        }

        /**
         * Leaves the animation looping but paused, so setVoiceState can start it with play() when
         * listening begins.
         */
        private void setupPausedLoop() {
            voiceView.afxVideo.setLooping(true);
            voiceView.afxVideo.pause();
        }
    }

    /**
     * 开始语音识别，已说文本通过startVoiceRecognition(String)设置
     */
    public void startVoiceRecognition() {
        // Parameters are built only when either field is null. Later changes to recognizeParams
        // therefore do not reach the engine while paramsJson is set.
        if (recognizeParams == null || paramsJson == null) {
            recognizeParams = new HashMap<>();
            // 网络模式
            recognizeParams.put("net_type", 3);
            recognizeParams.put("pid", 4011);
            // KEY
            recognizeParams.put("key", "YOUR_APP_KEY");
            recognizeParams.put("decoder-server.url", "https://speech-server.example/v2");
            // VAD
            recognizeParams.put("vad", 2);
            recognizeParams.put("vad.min-speech-duration", 40);
            recognizeParams.put("vad.max-wait-duration", 131);
            recognizeParams.put("vad.end-back-frame", 130);
            // 尾点时间和超时
            recognizeParams.put("enable-early-return", true);
            recognizeParams.put("vad.endpoint-timeout", 0);
            recognizeParams.put("asr.enable-long-speech", true);
            //压缩音频
            recognizeParams.put("audio_compression_type", 3);
            recognizeParams.put("accept-audio-data", true);
            //标点模式
            recognizeParams.put("punctuation-mode", 0);
            //日志等级
            recognizeParams.put("log_level", Log.VERBOSE);
            // The JSON object built from the map here is what startAsr receives.
            paramsJson = new JSONObject(recognizeParams);
        }

        // The UI is reset before the engine starts. onClick sets STATE_LISTEN just before calling
        // this, so after a tap the state is STATE_INIT until asr.begin switches it to STATE_SPEAK.
        setVoiceState(STATE_INIT);
        // Registers this view for engine events, which arrive in onEvent. The 5s pause timer below
        // is armed at the same time.
        SpeechEventManager.startAsr(context, paramsJson, this);
        // 修改状态为暂停，超时5s自动暂停
        handler.postDelayed(pauseTask, 5_000L);
    }

    /**
     * Static, so the time is shared by every instance. onClick compares against it to show a toast
     * for a stop tapped within 1000ms of a start.
     */
    public static long lastRecognitionTime = 0;
    /**
     * 开始语音识别，text为已说文字
     */
    public void startVoiceRecognition(String text) {
        // Replaces any earlier buffer with text, so new results are appended after the given
        // prefix.
        textBuffer.setLength(0);
        textBuffer.append(text);
        startVoiceRecognition();
        lastRecognitionTime = System.currentTimeMillis();
    }

    /**
     * 取消识别语音输入
     */
    public void cancelVoiceRecognition() {
        // Removes both timeouts so they cannot fire after the engine stops, then exits and
        // unregisters. It does not change voiceState itself.
        handler.removeCallbacks(pauseTask);
        handler.removeCallbacks(intervalTask);
        SpeechEventManager.exitASR();
        SpeechEventManager.unregisterASRListener(this);
    }

    /**
     * 清空已说文本
     */
    public void clearText() {
        // Drops the committed text. bestResult is left as is, but the next result overwrites it.
        recognizedText = "";
        textBuffer = new StringBuilder();
    }

    @Override
    public void onClick(View v) {
        // A tap on the animation always stops, reports onRecordingStopped, and shows a toast if
        // less than a second has passed since the last start.
        if (v.getId() == R.id.afx_view) {
            setVoiceState(STATE_PAUSE);
            if(listener != null){
                listener.onRecordingStopped();
            }
            long interval = System.currentTimeMillis() - lastRecognitionTime;
            if(interval < 1000){
                WenkuToast.show("暂未识别，请重新对我说...");
            }
        }else if(v.getId() == R.id.voice_ready_btn){
            // The button toggles. In STATE_INIT, which every start sets, a tap stops; in any other
            // state, such as STATE_PAUSE or STATE_ERROR, it starts recognition again.
            if(voiceState == STATE_INIT){
                setVoiceState(STATE_PAUSE);
                if(listener != null){
                    listener.onRecordingStopped();
                }
                long interval = System.currentTimeMillis() - lastRecognitionTime;
                if(interval < 1000){
                    WenkuToast.show("暂未识别，请重新对我说...");
                }
            } else {
                setVoiceState(STATE_LISTEN);
                startVoiceRecognition();
                if(listener != null){
                    listener.onRecordingStarted();
                }
                lastRecognitionTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        if ("asr.ready".equals(name)) {
            // 引擎准备就绪，可以开始说话
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_READY");
        } else if ("asr.begin".equals(name)) {
            // 检测到用户说话
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_BEGIN");
            // STATE_PAUSE has already cancelled the engine, so a late asr.begin must not bring the
            // speaking animation back.
            if (voiceState != STATE_PAUSE) {
                // 暂停状态下不切换为说话状态
                setVoiceState(STATE_SPEAK);
            }
        } else if ("asr.end".equals(name)) {
            // 检测到用户说话结束
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_END");
        } else if (name.equals("asr.partial")) {
            // getString throws if result_type or best_result is missing. The catch below only logs
            // it, so such an event changes nothing.
            try {
                JSONObject jsonObject = new JSONObject(params);
                String result_type = jsonObject.getString("result_type");
                LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, resultType = " + result_type);
                if ("partial_result".equals(result_type)) {
                    bestResult = jsonObject.getString("best_result");
                    //设置已说文本
                    if(!TextUtils.isEmpty(bestResult)){
                        recognizedText = textBuffer.toString() + bestResult;
                        if(listener != null){
                            listener.onRecognizedText(recognizedText);
                        }
                        // 设置状态为录音敲打状态，超时2s,自动变成间隔状态
                        handler.removeCallbacks(pauseTask);
                        // Removing and then reposting restarts both timers from this result: 2s of
                        // silence gives STATE_INTERVAL, and 5s gives STATE_PAUSE.
                        handler.removeCallbacks(intervalTask);
                        handler.postDelayed(pauseTask, 5_000L);
                        handler.postDelayed(intervalTask, 2_000L);
                    }
                }
                // A final result is reported like a partial one, then committed to textBuffer.
                // Example: buffer "你好" and final "世界" make the buffer "你好世界", and the next
                // utterance builds on that.
                if ("final_result".equals(result_type)) { //视为结束
                    bestResult = jsonObject.getString("best_result");
                    recognizedText = textBuffer.toString() + bestResult;
                    if(!TextUtils.isEmpty(bestResult)){
                        if(listener != null){
                            listener.onRecognizedText(recognizedText);
                        }
                        // 设置状态为录音敲打状态，超时2s,自动变成间隔状态
                        handler.removeCallbacks(pauseTask);
                        handler.removeCallbacks(intervalTask);
                        handler.postDelayed(pauseTask, 5_000L);
                        handler.postDelayed(intervalTask, 2_000L);
                    }
                    //最后追加到已说文本
                    if(!TextUtils.isEmpty(bestResult)){
                        textBuffer.append(bestResult);
                    }
                    // Clearing stops a committed result from being counted again if another final
                    // result arrives before a new partial one.
                    bestResult = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (name.equals("asr.finish")) {
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_FINISH");
            try {
                JSONObject jsonObject = new org.json.JSONObject(params);
                // Codes 1 and 2 finish in STATE_LISTEN. Code 3 does the same only for sub_error
                // 3001 to 3010. Codes 4, 5 and 9 finish in STATE_ERROR, and any other code leaves
                // the state and engine untouched.
                int errorCode = jsonObject.getInt("error");
                LogUtils2.debug("错误码:" + errorCode);
                if (errorCode == 1 || errorCode == 2) {
                    finishRecognition(1);
                } else if (errorCode == 3) {
                    int subErrorCode = jsonObject.getInt("sub_error");
                    if(subErrorCode >= 3001 && subErrorCode <= 3010) {
                        finishRecognition(3);
                    }
                }else if (errorCode == 4 || errorCode == 5 || errorCode == 9) {
                    finishRecognition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("asr.exit".equals(name)) {
            // 识别引擎结束并空闲中
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_EXIT");
        } else if ("asr.cancel".equals(name)) {
            // 识别取消
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_CANCEL");
        } else if ("asr.error".equals(name)) {
            // 识别过程中报错回调
            LogUtils2.debug("SpeechConstant.CALLBACK_EVENT_ASR_ERROR");
        }
    }

    /**
     * Type 0 selects STATE_ERROR and any other type selects STATE_LISTEN. The method then sends
     * the last combined text and stops the engine.
     */
    private void finishRecognition(int type){
        if(type == 0){
            setVoiceState(STATE_ERROR);
        } else {
            setVoiceState(STATE_LISTEN);
        }

        // 录音结束
        handler.removeCallbacks(pauseTask);
        // recognizedText is null only before the first result, since clearText sets it to ""
        // rather than null.
        if(recognizedText != null){
            if(listener != null){
                listener.onRecognizedText(recognizedText);
            }
        }
        cancelVoiceRecognition(); // 取消语音识别
    }

    // 处理动态权限申请结果
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array counts as a denial, the same as any refused permission.
        if (requestCode == PERMISSION_REQUEST_CODE_VOICE || requestCode == PERMISSION_REQUEST_CODE_VOICE_PREVIEW) {
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                // 权限被授予，处理相应的操作
                if(listener != null){
                    listener.onPermissionGranted();
                }
            } else {
                // 权限被拒绝，进行适当的错误处理
                if(listener != null){
                    listener.onPermissionDenied();
                }
            }
        }
    }

    /**
     * The host receives recognized text, start and stop of recording, and the outcome of the
     * permission request through this interface.
     */
    public interface IAigcVoiceViewListener {
        void onRecognizedText(CharSequence recognizedText);// 返回识别结果

        void onRecordingStarted();// 开始录音

        void onRecordingStopped();// 结束录音

        void onPermissionDenied();// 权限申请被拒绝

        void onPermissionGranted();// 权限申请被授予
    }

    public void setAigcVoiceViewListener(IAigcVoiceViewListener listener){
        this.listener = listener;
    }

    /**
     * Any int is stored in voiceState, but only the six listed states change the UI. Entering
     * STATE_PAUSE always cancels recognition, whether it comes from the timeout or from a tap.
     */
    public void setVoiceState(int state) {
        LogUtils2.debug("SpeechConstant setVoiceState = " + state);
        voiceState = state;
        switch (voiceState) {
            case STATE_INIT:
                titleView.setText(getResources().getString(R.string.aigc_chat_voice_title_listen));
                subtitleView.setText(getResources().getString(R.string.aigc_chat_voice_subtitle_listen));
                afxVideo.setVisibility(View.GONE);
                readyButton.setVisibility(View.VISIBLE);
                readyButton.setImageResource(R.drawable.ic_aigc_voice_btn);
                break;
            case STATE_LISTEN:
                titleView.setText(getResources().getString(R.string.aigc_chat_voice_title_listen));
                subtitleView.setText(getResources().getString(R.string.aigc_chat_voice_subtitle_listen));
                afxVideo.setVisibility(View.VISIBLE);
                afxVideo.play();
                readyButton.setVisibility(View.GONE);
                readyButton.setImageResource(R.drawable.ic_aigc_voice_btn);
                break;
            case STATE_SPEAK:
                titleView.setText(getResources().getString(R.string.aigc_chat_voice_title_speak));
                subtitleView.setText(getResources().getString(R.string.aigc_chat_voice_subtitle_speak));
                // Calling play only when not already playing keeps repeated asr.begin events from
                // restarting the animation.
                if (!afxVideo.isPlaying()) {
                    afxVideo.play();
                }
                afxVideo.setVisibility(View.VISIBLE);
                readyButton.setVisibility(View.GONE);
                break;
            case STATE_INTERVAL:
                titleView.setText(getResources().getString(R.string.aigc_chat_voice_title_interval));
                subtitleView.setText(getResources().getString(R.string.aigc_chat_voice_subtitle_interval));
                // Only the animation pauses here; visibility and the engine are unchanged, and the
                // next asr.begin resumes playback through STATE_SPEAK.
                afxVideo.pause();
                break;
            case STATE_PAUSE:
                cancelVoiceRecognition();
                titleView.setText(getResources().getString(R.string.aigc_chat_voice_title_pause));
                subtitleView.setText(getResources().getString(R.string.aigc_chat_voice_subtitle_pause));
                // stop rather than pause is used because the animation is hidden in this state,
                // and the next STATE_LISTEN or STATE_SPEAK calls play again.
                afxVideo.stop();
                afxVideo.setVisibility(View.GONE);
                readyButton.setVisibility(View.VISIBLE);
                readyButton.setImageResource(R.drawable.ic_aigc_voice_pause);
                break;
            case STATE_ERROR:
                titleView.setText(getResources().getString(R.string.aigc_chat_voice_title_error));
                subtitleView.setText(getResources().getString(R.string.aigc_chat_voice_subtitle_error));
                afxVideo.stop();
                afxVideo.setVisibility(View.GONE);
                readyButton.setVisibility(View.VISIBLE);
                readyButton.setImageResource(R.drawable.ic_aigc_voice_pause);
                break;
        }
    }

}
