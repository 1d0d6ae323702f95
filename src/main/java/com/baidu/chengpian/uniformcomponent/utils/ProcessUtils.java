/*
 * Answers two questions about the device and app from a Context. getDeviceLevel passes through
 * StatusBarHelper.getStatusBarHeight. isAppInBackground looks up the app's own process in the
 * ActivityManager running list and checks its importance.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.app.ActivityManager;
import android.content.Context;

import app.statusbar.StatusBarHelper;

import java.util.List;

/**
 * 系统相关解析类
 */
public class ProcessUtils {

    /**
     * Returns the result of StatusBarHelper.getStatusBarHeight for this context unchanged.
     */
    public static int getDeviceLevel(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }

    /**
     * 判断app是否在后台
     */
    public static boolean isAppInBackground(final Context context) {
        // The answer is false when the package's process is not listed or a lookup throws, for
        // example when getRunningAppProcesses returns null.
        boolean isInBackground = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                LogUtils2.d("SystemUtil","isBackground:"+processInfo.processName +":state:"+processInfo.importance);
                // Only the process whose name equals the package name is considered. Any
                // importance other than foreground, including visible, counts as background.
                if (processInfo.processName.equals(context.getPackageName())) {
                    // importance 不是 IMPORTANCE_FOREGROUND 即视为在后台
                    if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isInBackground = true;
                    } else {
                        isInBackground = false;
                    }
                    break;
                }
            }
        }catch (Exception e){

        }
        return isInBackground;
    }
}
