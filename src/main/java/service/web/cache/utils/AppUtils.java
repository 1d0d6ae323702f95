/*
 * Reads this app's versionCode from PackageManager.
 */
package service.web.cache.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    public static int getVersionCode(Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();
        int i = 0;
        try {
            return packageManager.getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns 0 when the package lookup fails.
            return i;
        }
    }
}
