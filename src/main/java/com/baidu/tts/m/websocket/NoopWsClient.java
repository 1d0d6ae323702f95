/*
 * Implements WsClient without any network activity: connect, sendData and disconnect all return
 * null, which callers read as success, and the reader passed to connect never gets a callback.
 */
package com.baidu.tts.m.websocket;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.net.ResponseReader;
import com.baidu.tts.params.SynthesizerConfig;

import java.net.Proxy;

public class NoopWsClient implements WsClient {

    @Override
    public TtsError disconnect() {
        return null;
    }

    @Override
    public TtsError connect(String providerUrl, String sn, ResponseReader reader, SynthesizerConfig.SynthesizerParams params) {
        return null;
    }

    @Override
    public TtsError sendData(byte[] param) {
        return null;
    }

    @Override
    public void setProxy(Proxy proxy) {
    }

    @Override
    public void cancel() {

    }
}
