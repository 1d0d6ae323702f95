/*
 * Callback contract for network synthesis: start, each result, errors with a code, the end packet
 * and finish.
 */
package com.baidu.tts.net;

import com.baidu.tts.dispatch.SynthesisResult;

/**
 * 网络请求回调
 */
public interface ResponseListener {

    public void onStart();

    public void onFinish();

    public void onError(Throwable t, int code);

    public void onEnd();

    void onResult(SynthesisResult response);
}
