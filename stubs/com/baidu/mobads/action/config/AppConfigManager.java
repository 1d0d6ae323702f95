// Stand-in for the ad conversion SDK's id source (com.baidu.mobads.action.config): both sources
// answer the app's stable device id.
package com.baidu.mobads.action.config;

import android.content.Context;

import com.baidu.android.common.util.DeviceId;

public final class AppConfigManager {
    private AppConfigManager() {
    }

    public static String getPrimaryDeviceId(Context context) {
        return DeviceId.getCUID(context);
    }

    public static String getFallbackDeviceId(Context context) {
        return DeviceId.getCUID(context);
    }
}
