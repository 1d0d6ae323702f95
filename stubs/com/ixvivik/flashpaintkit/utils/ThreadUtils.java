// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.utils.ThreadUtils (not served by any registry): posts
// work to the main thread.
package com.ixvivik.flashpaintkit.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void removeCallbacksAndMessages() {
        MAIN.removeCallbacksAndMessages(null);
    }
}
