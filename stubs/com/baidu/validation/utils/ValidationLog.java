// Stands in for the logger of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.utils;

import android.util.Log;

public class ValidationLog {
    private static final String TAG = "Validation";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
