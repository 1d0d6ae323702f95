// Stand-in for the maker's device id library (com.baidu.android.common.util.DeviceId): a stable
// id for this install, kept in the app's shared preferences.
package com.baidu.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceId {
    private DeviceId() {
    }

    public static synchronized String getCUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = prefs.getString("cuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("cuid", id).apply();
        }
        return id;
    }

    public static String getDeviceID(Context context) {
        return getCUID(context);
    }
}
