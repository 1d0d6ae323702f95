package com.baidu.chengpian.uniformcomponent.utils;

import android.os.Build;

/**
 * Whether a page may fix itself to portrait. Android 8.0 throws when a translucent activity asks
 * for a fixed orientation, so there the page keeps the orientation it is given.
 */
public final class ScreenOrientationUtils {

    private ScreenOrientationUtils() {
    }

    public static boolean shouldLockPortrait() {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }
}
