package app.permission;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * Debug log for the permission and alert helpers.
 */
public final class AppLogger {
    private static final String TAG = "AppPermission";

    private AppLogger() {
    }

    public static void log(String msg) {
        LogUtils2.log(TAG, msg);
    }
}
