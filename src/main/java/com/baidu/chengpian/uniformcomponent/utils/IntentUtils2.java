package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Intent flags and the platform checks that go with starting screens.
 */
public class IntentUtils2 {

    /** A context that is not an Activity can start an Activity only in a new task. */
    public static void addNewTaskFlag(Intent intent, Context context) {
        if (intent != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void addActivityFlags(Intent intent, Context context) {
        addNewTaskFlag(intent, context);
    }

    /**
     * Android 8.0 (API 26) rejects a fixed orientation on translucent activities, so screens set
     * one only when this is true.
     */
    public static boolean isNotAndroid8() {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    public static boolean shouldLockPortrait() {
        return isNotAndroid8();
    }

    /** Notification channels exist from Android 8.0 on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAllowed() {
        return isSupported();
    }
}
