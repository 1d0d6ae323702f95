// Stands in for part of the maker's speech SDK, which no registry serves. HTTP settings of the engine;
// they are kept but no engine uses them.
package com.baidu.speech.core;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class BDSHttpRequestMaker {
    public static boolean DEBUG = false;
    public static Map<String, String> asrHeaders;
    public static Map<String, String> postEventHeaders;
    public static byte[] totalData;
    private static int connectTimeout;
    private static int timeoutDuration;

    private BDSHttpRequestMaker() {
    }

    public static void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public static void setTimeoutDuration(int timeout) {
        timeoutDuration = timeout;
    }

    public static String convertHostname(String hostname) {
        return hostname;
    }

    public static byte[] getAllData(String data) {
        return data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
    }
}
