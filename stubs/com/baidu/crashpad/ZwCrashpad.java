/*
 * Plain stand-in for ZwCrashpad of the maker's native crash reporting SDK, which no registry
 * serves. There is no native crash handler here: it only keeps the switch and the settings given.
 */
package com.baidu.crashpad;

import android.content.Context;

public final class ZwCrashpad {
    private static boolean enabled;
    private static String config;

    private ZwCrashpad() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void doInitGeneric(Context context, String json) {
        config = json;
    }
}
