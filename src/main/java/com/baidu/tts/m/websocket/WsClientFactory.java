/*
 * Picks a WsClient by type name: "turboNet" gives NoopWsClient, while "okHttp", any other value,
 * or null gives OkHttpWsClient.
 */
package com.baidu.tts.m.websocket;

public final class WsClientFactory {
    public static WsClient createClient(String type) {
        if ("okHttp".equals(type)) {
            return new OkHttpWsClient();
        } else if ("turboNet".equals(type)) {
            return new NoopWsClient();
        } else {
            return new OkHttpWsClient();
        }
    }
}
