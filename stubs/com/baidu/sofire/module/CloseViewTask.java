// Stand-in for the maker's security SDK report helpers (com.baidu.sofire.module): items are handed
// to the report queue, which keeps them on the device.
package com.baidu.sofire.module;

import android.content.Context;

import com.baidu.sofire.config.AppConfigManager;

public final class CloseViewTask {
    private CloseViewTask() {
    }

    public static boolean getDefaultFlag() {
        return true;
    }

    public static AppConfigManager parseReport(String data) {
        return new AppConfigManager(data);
    }

    public static void reportInfo(Context context, String tag, String pri, String pub, String ts, String key,
            boolean flag) {
        DeleteModuleCallback.getInstance(context).report(new AppConfigManager(tag + "|" + pub), flag);
    }

    public static void writeRecord(Context context, String data) {
        DeleteModuleCallback.getInstance(context).report(new AppConfigManager(data), getDefaultFlag());
    }
}
