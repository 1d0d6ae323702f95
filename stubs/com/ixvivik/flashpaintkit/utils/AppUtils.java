// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.utils.AppUtils (not served by any registry): the host
// app's label.
package com.ixvivik.flashpaintkit.utils;

import android.content.Context;

public class AppUtils {
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
