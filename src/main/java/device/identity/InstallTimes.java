/*
 * Reads this app's first-install and last-update times from PackageManager. Each is returned as
 * Base64 of its decimal millisecond string.
 */
package device.identity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import app.config6.SwitchConfig;

public class InstallTimes {

    public static final boolean debug = SwitchConfig.isTraceEnabled();

    public static String getFirstInstallTime(Context context) {
        PackageManager pManager = context.getPackageManager();
        long firstInstall = 0L;
        try {
            firstInstall = pManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            if (debug) e.printStackTrace();
        }
        // If the package is not found the value stays 0, so the string "0" is encoded.
        // Base64.DEFAULT also adds a trailing newline that callers may need to trim.
        return Base64.encodeToString(Long.toString(firstInstall).getBytes(), Base64.DEFAULT);
    }

    public static String getLastUpdateTime(Context context) {
        PackageManager pManager = context.getPackageManager();
        long lastUpdate = 0L;
        try {
            lastUpdate = pManager.getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            if (debug) e.printStackTrace();
        }
        // This uses the same encoding as getFirstInstallTime, so the two times can only be
        // compared after decoding and parsing them as longs.
        return Base64.encodeToString(Long.toString(lastUpdate).getBytes(), Base64.DEFAULT);
    }
}
