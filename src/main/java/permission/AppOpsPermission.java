package permission;

/**
 * A runtime permission together with the app-op that guards the same access, e.g.
 * android.permission.CAMERA with "android:camera". An empty app-op means only the runtime
 * permission is checked.
 */
public class AppOpsPermission {
    public final String runtimePermission;
    public final String appOpsPermission;

    public AppOpsPermission(String runtimePermission, String appOpsPermission) {
        this.runtimePermission = runtimePermission;
        this.appOpsPermission = appOpsPermission;
    }
}
