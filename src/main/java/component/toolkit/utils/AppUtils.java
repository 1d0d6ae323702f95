package component.toolkit.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about this app and the other apps installed on the device.
 */
public final class AppUtils {

    private AppUtils() {
    }

    private static Context context() {
        return App.getInstance().app;
    }

    public static String getAppPackageName() {
        return context().getPackageName();
    }

    public static String getAppVersionName() {
        return getAppVersionName(getAppPackageName());
    }

    /**
     * The version name of an installed package, or "" when it is not installed.
     */
    public static String getAppVersionName(String packageName) {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * This app's version code, or -1 when it cannot be read.
     */
    public static int getAppVersionCode() {
        try {
            return context().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * True when the package is installed.
     */
    public static boolean isApplicationAvilible(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the launcher page of an installed package; does nothing when it has none.
     */
    public static void launchApp(String packageName) {
        Context context = context();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
