// Stands in for the log helper of the maker's sign-in SDK (sapi2), which no registry serves: it
// writes to android.util.Log.
package com.baidu.sapi2.utils;

public class Log {
    private static final String TAG = "SAPI";

    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public static void d(String tag, Object... msgs) {
        android.util.Log.d(tag == null ? TAG : tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        android.util.Log.w(tag == null ? TAG : tag, join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        android.util.Log.e(tag == null ? TAG : tag, join(msgs));
    }

    public static void e(Throwable throwable) {
        android.util.Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
