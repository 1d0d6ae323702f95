/*
 * Turns speech into text by driving the speech SDK and reporting its events through a
 * ResultCallback. switchAsr with action 1 stores the callback, clears earlier text and starts
 * recognition with parameters built once. Any other action drops the callback and stops the
 * engine. onEvent then maps engine events to codes: 0 ready, 1 speech began, 2 speech ended, 3
 * recognized text, and errors 1001 to 1003.
 */
package voice;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechEventManager;

import component.toolkit.utils.App;

import java.util.HashMap;
import java.util.Map;

import stats2.ResultCallback;

import org.json.JSONObject;

/**
 * 语音转文字
 *
 */
public class VoiceRecognizer implements IEventListener {

    /**
     * Collects finished recognition segments, so each partial result can be reported together with
     * the text before it.
     */
    public StringBuilder resultBuffer;
    /**
     * While null, onEvent ignores every event.
     */
    public ResultCallback callback;
    public JSONObject asrParams;
    /**
     * One shared instance, created lazily with a double check in getInstance.
     */
    public static VoiceRecognizer instance;

    public static VoiceRecognizer getInstance() {
        if (instance == null) {
            synchronized (VoiceRecognizer.class) {
                if (instance == null) {
                    instance = new VoiceRecognizer();
                }
            }
        }
        return instance;
    }

    public VoiceRecognizer() {
        resultBuffer = new StringBuilder();
    }

    public void switchAsr(int action, ResultCallback callback) {
        if (action == 1) {
            this.callback = callback;
            // Clears text from any earlier session, so results start fresh.
            resultBuffer.setLength(0);
            // The parameter JSON is built on the first start and reused by later ones.
            if (asrParams == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("net_type", 3);
                map.put("pid", 4011);
                map.put("key", "YOUR_APP_KEY");
                map.put("decoder-server.url", "https://asr.example/v2");
                map.put("vad", 2);
                map.put("vad.min-speech-duration", 40);
                map.put("vad.max-wait-duration", 131);
                map.put("vad.end-back-frame", 130);
                map.put("enable-early-return", true);
                map.put("vad.endpoint-timeout", 0);
                map.put("asr.enable-long-speech", true);
                map.put("audio_compression_type", 3);
                map.put("accept-audio-data", true);
                map.put("punctuation-mode", 0);
                map.put("log_level", 2);
                asrParams = new JSONObject(map);
            }

            // Passes this object as the listener, so engine events come back through onEvent.
            SpeechEventManager.startAsr(App.getInstance().app, asrParams, this);
        } else {
            // The callback is cleared before stopping, so events arriving during shutdown are not
            // reported.
            this.callback = null;
            SpeechEventManager.exitASR();
            SpeechEventManager.unregisterASRListener(this);
        }
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        LogUtils2.d("VoiceUtil", "onEvent name:" + name + ", params:" + params);
        if (callback != null) {
            if ("asr.ready".equals(name)) {
                // 引擎准备就绪，可以开始说话
                callback.onSuccess(0, "准备就绪");
            } else if ("asr.begin".equals(name)) {
                // 检测到用户的已经开始说话
                callback.onSuccess(1, "检测到开始说话");
            } else if ("asr.end".equals(name)) {
                // 检测到用户的已经停止说话
                callback.onSuccess(2, "检测到说话结束");
            } else if (name.equals("asr.partial")) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // getString throws if either key is missing; the catch below then logs the
                    // error and skips the event.
                    String result_type = jsonObject.getString("result_type");
                    String best_result = jsonObject.getString("best_result");
                    if (!TextUtils.isEmpty(best_result)) {
                        // Example: a buffer holding "Hello " and a partial "wor" reports "Hello
                        // wor"; a final "world" reports "Hello world" and is appended, so later
                        // text follows it.
                        callback.onSuccess(3, resultBuffer.toString() + best_result);
                        if ("final_result".equals(result_type)) {
                            resultBuffer.append(best_result);
                        }
                    }
                } catch (Exception e) {
                    LogUtils2.d("VoiceUtil", "onEvent error1:" + e.getMessage());
                }
            } else if (name.equals("asr.finish")) {
                LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_FINISH");
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // Only error 3 with sub_error 3001 to 3010 maps to 1001, and errors 4, 5 or 9
                    // map to 1002; any other code reports nothing.
                    int errorCode = jsonObject.getInt("error");
                    if (errorCode == 3) {
                        int subErrorCode = jsonObject.getInt("sub_error");
                        if (subErrorCode >= 3001 && subErrorCode <= 3010) {
                            // 录音机不可用
                            callback.onError(1001, "录音机不可用");
                        }
                    } else if (errorCode == 4 || errorCode == 5 || errorCode == 9) {
                        // 语音引擎异常
                        callback.onError(1002, "语音引擎异常");
                    }
                } catch (Exception e) {
                    LogUtils2.d("VoiceUtil", "onEvent error2:" + e.getMessage());
                }
            } else if ("asr.exit".equals(name)) {
                LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_EXIT");
            } else if ("asr.cancel".equals(name)) {
                LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_CANCEL");
            } else if ("asr.error".equals(name)) {
                LogUtils2.log("SpeechConstant.CALLBACK_EVENT_ASR_ERROR");
                // Any asr.error event is reported as 1003 without reading its params.
                callback.onError(1003, "未知异常");
            }
        }
    }
}
