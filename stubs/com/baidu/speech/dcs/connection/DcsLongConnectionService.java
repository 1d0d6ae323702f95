// Stands in for part of the maker's speech SDK, which no registry serves. The long connection to the
// speech server; it never connects.
package com.baidu.speech.dcs.connection;

import android.content.Context;

import com.baidu.speech.LcMessageListener;

public final class DcsLongConnectionService {
    private DcsLongConnectionService() {
    }

    public static void addConnMessageListener(LcMessageListener listener) {
    }

    public static void startLcService(Context context, LcMessageListener listener) {
    }

    public static void startLcService(Context context, LcMessageListener listener, String params) {
    }

    public static void connect(String params) {
    }

    public static void disConnect(String reason) {
    }

    public static int getConnectStatus() {
        return 0;
    }

    /** 1 when connected, 0 otherwise. */
    public static int isConnected() {
        return 0;
    }

    /** 1 when disconnected, 0 otherwise. */
    public static int isDisConnected() {
        return 1;
    }

    public static void onDestroy() {
    }
}
