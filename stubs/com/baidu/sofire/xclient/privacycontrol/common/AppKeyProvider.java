// Stand-in for the maker's privacy-control app key source (com.baidu.sofire.xclient.privacycontrol.common):
// the app key comes from the manifest meta-data "sofire_app_key" when present.
package com.baidu.sofire.xclient.privacycontrol.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppKeyProvider {
    private AppKeyProvider() {
    }

    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object key = info.metaData.get("sofire_app_key");
                if (key != null) {
                    return String.valueOf(key);
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
