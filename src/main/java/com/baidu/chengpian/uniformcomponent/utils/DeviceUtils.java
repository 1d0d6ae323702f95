package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 设备工具：在 DeviceUtils2 之上判断平板与竖屏锁定，并补全启动页面的 Intent
 */
public class DeviceUtils extends DeviceUtils2 {

    /**
     * 屏幕尺寸为 large 及以上时视为平板
     */
    public static boolean isPad() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 平板上页面锁定为竖屏
     */
    public static boolean shouldLockPortrait() {
        return isPad();
    }

    public static boolean needPortrait() {
        return shouldLockPortrait();
    }

    public static boolean isPortraitOnly() {
        return shouldLockPortrait();
    }

    public static boolean shouldForcePortrait() {
        return shouldLockPortrait();
    }

    /**
     * 不是从 Activity 启动时，页面需要在新任务中打开
     */
    public static void prepareIntent(Intent intent, Context context) {
        if (intent != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void prepareStartIntent(Intent intent, Context context) {
        prepareIntent(intent, context);
    }
}
