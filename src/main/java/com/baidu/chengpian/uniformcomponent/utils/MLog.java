package com.baidu.chengpian.uniformcomponent.utils;

import android.util.Log;

/**
 * Debug and info logging with a tag.
 */
public final class MLog {
    private MLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
