// Stand-in for the maker's performance-report SDK (com.baidu.searchbox.aperf.param), which no registry
// serves: device facts sent with a performance report. Facts read from Build and the Java runtime are
// given; facts this stand-in does not collect (they need the app context or system files) are null.
package com.baidu.searchbox.aperf.param;

import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion() {
        return null;
    }

    public static String getCpuInfo() {
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    public static String getRootState() {
        return null;
    }

    public static String getEmulatorState() {
        return null;
    }

    public static String getInternalStorageInfo() {
        return null;
    }

    public static String getExternalStorageInfo() {
        return null;
    }

    /** "max,total,free" of the Java heap, in bytes. */
    public static String getHeapInfo() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() + "," + runtime.totalMemory() + "," + runtime.freeMemory();
    }

    public static String getSysMemInfo() {
        return null;
    }

    public static String getLowMemoryState() {
        return null;
    }

    public static String getVssRss() {
        return null;
    }

    public static String getPss() {
        return null;
    }

    public static String getProcBit() {
        return Process.is64Bit() ? "64" : "32";
    }

    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    /** The Java heap limit in bytes. */
    public static long getMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    public static String getConfigVersion(String name) {
        return null;
    }

    public static String getNetworkType() {
        return null;
    }

    public static String getPackageName() {
        return null;
    }
}
