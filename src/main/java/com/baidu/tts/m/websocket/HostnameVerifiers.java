package com.baidu.tts.m.websocket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * Provides the {@link HostnameVerifier} used by the WebSocket client.
 */
public class HostnameVerifiers {
    /**
     * Returns the platform default verifier. The WebSocket client uses it as its base check.
     */
    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
