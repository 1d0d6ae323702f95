package com.baidu.tts.m.websocket;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.net.ResponseReader;
import com.baidu.tts.params.SynthesizerConfig;

import java.net.Proxy;

/**
 * Transport for one synthesis session. Every method returning TtsError returns null on success and
 * an error object on failure.
 */
public interface WsClient {
    /**
     * 断开WebSocket连接, 关闭WebScoket服务
     *
     * @return null:断开成功; other:断开失败 返回错误信息
     */
    public TtsError disconnect();

    /**
     * 传入URL, 连接WebSocket服务
     *
     * @param providerUrl WebSocket服务地址
     * @return null:连接成功; other:连接失败 返回错误信息
     */
    public TtsError connect(String providerUrl, String sn, ResponseReader reader, SynthesizerConfig.SynthesizerParams params);

    /**
     * 发送参数数据到server
     *
     * @return null:发送成功; other:发送失败 返回错误信息
     */
    public TtsError sendData(byte[] param);

    public void setProxy(Proxy proxy);

    /**
     * Drops the connection without waiting for a close exchange.
     */
    public void cancel();

}
