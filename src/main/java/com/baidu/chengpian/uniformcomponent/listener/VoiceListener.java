/*
 * Voice input outcome: recognized text on success, an error code and message on failure, or a
 * cancel.
 */
package com.baidu.chengpian.uniformcomponent.listener;

public interface VoiceListener {
    void onSuccess(String voiceText);
    void onFail(int errorCode, String errorMsg);
    void onCancel();
}
