package com.baidu.datalib.docedit.listener;

/**
 * Only onVoiceStart carries the session id, and later callbacks do not identify their session.
 */
public interface OnVoiceListener {
    /**
     * 语音识别开始
     */
    void onVoiceStart(String sessionId);

    /**
     * 局部识别结果
     */
    void onVoicePartialResult(String result);

    /**
     * 完整的识别结果
     */
    void onVoiceResult(String result, double startTime, double endTime);

    /**
     * 语音识别错误
     */
    void onVoiceError(String errorMessage);
}
