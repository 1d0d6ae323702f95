// Stand-in for the push SDK's settings store (com.baidu.android.pushservice.util), kept in the
// app's shared preferences.
package com.baidu.android.pushservice.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
    private static final String NAME = "pst";

    private ConfigStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean hasKey(Context context, String key) {
        return prefs(context).contains(key);
    }
}
