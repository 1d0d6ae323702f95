// Stands in for the stored data of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves:
// nothing is stored, nothing verifies.
package com.baidu.sso.core;

import android.content.Context;

public final class SdkUtils {
    private SdkUtils() {
    }

    public static String query(Context context, String key, String defaultValue) {
        return defaultValue;
    }

    public static boolean verify(Context context, String a, String b, String c) {
        return false;
    }

    public static void clear(Context context) {
    }
}
