// Stands in for the broadcast handling of the maker's carrier sign-in SDK (com.baidu.sso), which no
// registry serves. The SDK schedules nothing here, so its own action finds no work; errors are logged.
package com.baidu.sso.core;

import android.content.Context;
import android.util.Log;

public final class SsoActions {
    private SsoActions() {
    }

    public static void handleAction(Context context) {
    }

    public static void logThrowable(Throwable throwable) {
        Log.w("SsoSdk", throwable);
    }
}
