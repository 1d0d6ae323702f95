// Stand-in for the push SDK's server settings (com.baidu.android.pushservice).
package com.baidu.android.pushservice;

public final class ServerConfig {
    private ServerConfig() {
    }

    public static final class RequestConfig {
        public int connectTimeout = 15000;
        public int readTimeout = 15000;
    }

    public static boolean useDefaultHost() {
        return true;
    }

    public static String getDefaultHost() {
        return "";
    }

    public static String getBackupHost() {
        return "";
    }

    public static RequestConfig getRequestConfig() {
        return new RequestConfig();
    }
}
