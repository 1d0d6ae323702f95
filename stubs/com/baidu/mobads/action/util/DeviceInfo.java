// Stand-in for the ad conversion SDK's device info helper (com.baidu.mobads.action.util). Hardware
// identifiers are not collected: MAC and IP answer "".
package com.baidu.mobads.action.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.baidu.mobads.action.AppActivationManager;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    private static Context context() {
        return AppActivationManager.getInstance().getContext();
    }

    public static String getCachedId(Context context) {
        return EncodeUtils2.getDeviceId(context);
    }

    public static String getAndroidId() {
        Context c = context();
        if (c == null) {
            return "";
        }
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacAddress() {
        return "";
    }

    public static String getIpAddress(boolean v4) {
        return "";
    }

    public static String getPackageName2() {
        Context c = context();
        return c == null ? "" : c.getPackageName();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getFirstLaunchTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.firstInstallTime;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            return "";
        }
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Pair<>(dm.widthPixels, dm.heightPixels);
    }

    /** 1 for Wi-Fi, 2 for a mobile network, 0 when offline or unknown. */
    public static int getNetworkType() {
        Context c = context();
        if (c == null) {
            return 0;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (Exception e) {
            return 0;
        }
    }
}
