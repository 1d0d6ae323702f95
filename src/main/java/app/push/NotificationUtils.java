package app.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Reads the app's notification permission and opens its notification settings page.
 */
public class NotificationUtils {

    /**
     * False for a null context or when the system cannot be asked.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean areNotificationsEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    public static boolean isEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    /**
     * Push messages are shown as notifications, so push counts as enabled exactly when
     * notifications are.
     */
    public static boolean isPushEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    /**
     * Opens the app's notification settings, or its app details page before Android 8. Started as
     * a new task, so any context will do.
     */
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the app's details page in the system settings, where its permissions are managed.
     */
    public static void openPermissionSetting(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openSettingPage(Context context) {
        openPermissionSetting(context);
    }
}
