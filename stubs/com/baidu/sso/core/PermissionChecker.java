// Stands in for the permission checks of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
package com.baidu.sso.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context) {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Carrier sign-in needs the carriers' service, which is not present. */
    public static boolean isSupported(Context context) {
        return false;
    }

    public static void prepare(Context context) {
    }

    public static void request(Context context) {
    }
}
