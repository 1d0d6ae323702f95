// Stand-in for the push SDK's public entry (com.baidu.android.pushservice.PushManager). The push
// service is never started: no channel binds and uploads answer a failure code.
package com.baidu.android.pushservice;

import android.content.Context;

import com.baidu.android.pushservice.frequency.UploadDataListener;

public final class PushManager {
    /** Error code given to upload listeners: the push service is not running. */
    public static final int ERROR_SERVICE_NOT_AVAILABLE = 10001;

    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void stopWork(Context context) {
    }

    public static void setPushLaunchTaskLevel(int level, Context context) {
    }

    public static void enableHuaweiProxy(Context context, boolean enable) {
    }

    public static void enableHonorProxy(Context context, boolean enable) {
    }

    public static void enableVivoProxy(Context context, boolean enable) {
    }

    public static void enableXiaomiProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void enableMeizuProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void enableOppoProxy(Context context, boolean enable, String appKey, String appSecret) {
    }

    public static void uploadBduss(Context context, int action, String bduss, UploadDataListener listener) {
        if (listener != null) {
            listener.onResult(ERROR_SERVICE_NOT_AVAILABLE);
        }
    }
}
