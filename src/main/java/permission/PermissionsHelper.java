package permission;

import android.content.pm.PackageManager;

/**
 * Checks the permissions of a {@link PermissionsDTO}: success when all are already granted,
 * otherwise a failure, so the caller can fall back or ask again from its own screen.
 */
public class PermissionsHelper {
    private static final PermissionsHelper INSTANCE = new PermissionsHelper();

    public static PermissionsHelper getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(PermissionsDTO request, PermissionsCallback callback) {
        if (callback == null) {
            return;
        }
        if (request == null || request.context == null || request.permissions == null || request.permissions.length == 0) {
            callback.onFailure(PermissionsCallback.REASON_INVALID);
            return;
        }
        for (String permission : request.permissions) {
            if (request.context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onFailure(PermissionsCallback.REASON_DENIED);
                return;
            }
        }
        callback.onSuccess();
    }
}
