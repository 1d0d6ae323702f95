package component.toolkit.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import component.toolkit.utils.App;

/**
 * Permission checks against the application context.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when every one of the given permissions is granted to the app. */
    public static boolean checkPermission(String... permissions) {
        Context context = App.getInstance().app;
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
