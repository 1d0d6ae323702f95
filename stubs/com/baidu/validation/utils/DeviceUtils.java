// Stands in for the device helpers of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.utils;

import android.content.Context;

public class DeviceUtils {
    public static final String SDK_VERSION = "9.15.1.20";

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String buildUaInfo(Context context, String userAgent) {
        return (userAgent == null ? "" : userAgent + " ") + "validation/" + SDK_VERSION;
    }
}
