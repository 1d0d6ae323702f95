// Stands in for part of the maker's speech SDK, which no registry serves. Environment helpers.
package com.baidu.speech.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;
import java.util.regex.Pattern;

public final class Utility {
    private static final Pattern IPV4 = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");

    private Utility() {
    }

    public static boolean checkDirExists(String path) {
        return new File(path).isDirectory();
    }

    public static boolean checkPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String generatePlatformString() {
        return "Android&" + Build.VERSION.RELEASE + "&" + Build.MODEL + "&" + Build.VERSION.SDK_INT;
    }

    public static String getOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getSdkVersion() {
        return "0";
    }

    /** 1 on Wi-Fi, 2 on a mobile network, 0 without a network. */
    public static int getWifiOr2gOr3G(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static boolean isIp(String host) {
        return host != null && IPV4.matcher(host).matches();
    }

    public static boolean isUsingWifi(Context context) {
        return getWifiOr2gOr3G(context) == 1;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
