/*
 * Reads the app's version name from the package manager and caches it in a static field so later
 * calls skip the lookup.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import errors.ErrorCodes;

public class DeviceInfoUtils {

    public static String versionName = "";
    
    public static String getVersionName(Context context) {
        // A null or empty cache triggers a fresh lookup, so a failed lookup or a null version name
        // is retried on the next call.
        if (! TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            // 应用层版本信息
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        }
        catch (Throwable e) {
            int ignored = ErrorCodes.level;
        }
        return versionName;
    }

}
