/*
 * Sends synthesis requests and framed binary packets to the server through one WsClient and routes
 * the replies to a ResponseListener. The constructor creates the client once. send opens a
 * connection with a fresh ResponseReader around the same callback, sendPacket adds an 8-byte
 * header to a body before handing it to the client, and close, disconnect and setProxy all act on
 * that same client. ResponseReader compares incoming packet types against the static type values
 * declared here.
 */
package com.baidu.tts.net;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.error.TtsErrorFactory;
import com.baidu.tts.constants.ErrorCode;
import com.baidu.tts.dispatch.SynthesisResult;
import com.baidu.tts.params.SynthesizerConfig;
import com.baidu.tts.m.websocket.WsClient;
import com.baidu.tts.m.websocket.WsClientFactory;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 长连接及binary协议
 */
public class TtsConnection {

    /**
     * This value is written into the eighth header byte of each wrapped packet. Because it is a
     * mutable static, changing it affects every connection.
     */
    public static int protocolVersion = 1;
    public static int sessionType = 14; // 十六进制的0x0e
    public static int httpPort = 80; // 数据包的类型值
    public static int maxRetry = 95; // 末包的类型值
    public static final String TAG = "b";

    /**
     * 网络客户端，由WsClientFactory创建
     */
    public WsClient httpClient;
    public Proxy proxy = null;
    public ResponseListener callback;

    public TtsConnection(ResponseListener callback) {
        this.callback = callback;

        // 底层使用什么http库，通过该方法来创建
        httpClient = WsClientFactory.createClient("okHttp");
    }

    /**
     * 连接将文本数据发送到服务器端，并获取音频数据流
     *
     * @param host
     * @param uri
     * @param response
     * @param args
     */
    public TtsError send(String host, String uri, SynthesisResult response,
            SynthesizerConfig.SynthesizerParams args) {
        // 向服务器发送请求，服务器返回的数据将会在ResponseReader中回调,response回调函数
        TtsError ttsError = httpClient.connect(host, uri,
                new ResponseReader(callback, response), args);
        // The client's connect result is returned unchanged. Each send builds its own
        // ResponseReader, so parser state is kept per request.
        return ttsError;
    }

    public void close() {
        httpClient.cancel();
    }

    /**
     * 断开连接
     */
    public TtsError disconnect() {
        TtsError ttsError = httpClient.disconnect();

        return ttsError;
    }

    /**
     * 在数据前加8字节头部：4字节长度（小端，包含其后4字节头部），
     * 第5字节为1，第6、7字节为0，第8字节为protocolVersion
     */
    private byte[] wrapPacket(byte[] body) {
        if (body == null) {
            // A null body yields a null packet, which sendPacket still passes to the client.
            return null;
        }
        // Example: a 100-byte body gives a 108-byte buffer with a length field of 104 (bytes 0x68,
        // 0, 0, 0), because the field counts the four header bytes after it but not itself.
        int length = body.length + 8;
        byte[] writeBuffer = new byte[length];

        // 头部，占4字节，该字段的值也包含在length中
        writeLength(writeBuffer, body.length + 4);

        writeBuffer[4] = 0x01;

        writeBuffer[5] = 0;

        writeBuffer[6] = 0;

        writeBuffer[7] = (byte) protocolVersion;

        System.arraycopy(body, 0, writeBuffer, 8, body.length);

        return writeBuffer;
    }

    /**
     * 发送tts数据包到服务器，需要特定格式相关
     *
     * @param body
     */
    public TtsError sendPacket(byte[] body) {
        // 数据包发送
        TtsError connetionError = httpClient.sendData(wrapPacket(body));

        return connetionError;
    }

    /**
     * body的size编码成长度为4的byte数组
     *
     * @param buffer
     * @param length
     *            接下来的数据长度
     */
    private void writeLength(byte[] buffer, int length) {

        // The low byte goes first, so 300 is written as 0x2C, 0x01, 0, 0.
        buffer[0] = (byte) (length & 0xFF);
        buffer[1] = (byte) (length >> 8 & 0xFF);
        buffer[2] = (byte) (length >> 16 & 0xFF);
        buffer[3] = (byte) (length >> 24 & 0xFF);
    }

    /**
     * 设置代理
     */
    public TtsError setProxy(String ip, int port) {
        try {
            // InetSocketAddress throws for a port outside its range or a null host. In that case
            // the error is returned and neither this proxy field nor the client's proxy is
            // changed.
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ip, port));
        } catch (Exception e) {

            // 报错
            e.printStackTrace();
            return TtsErrorFactory.getInstance().newError(ErrorCode.PROXY_ERROR);
        }

        // 设置代理
        httpClient.setProxy(proxy);
        // null signals success.
        return null;
    }

}
