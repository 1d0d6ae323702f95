// Stands in for part of the maker's speech SDK, which no registry serves. Identity values sent with
// speech requests: the install id, the app's package and the SDK version.
package com.baidu.speech.utils;

import android.content.Context;

import com.baidu.android.common.util.DeviceId;

public final class Policy {
    private Policy() {
    }

    public static String uid(Context context) {
        return context == null ? "" : DeviceId.getCUID(context);
    }

    public static String app(Context context) {
        return Utility.getPackageName(context);
    }

    public static String ver() {
        return Utility.getSdkVersion();
    }
}
