/*
 * Permission listener that runs a caller-supplied Runnable when permission is granted and
 * otherwise leaves handling to PermissionCallback.
 */
package audio.select;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

import java.util.List;

public class RunnablePermissionCallback extends PermissionCallback {

    /**
     * May be null, in which case a grant does nothing beyond the base class handling.
     */
    private final Runnable runnable;

    public RunnablePermissionCallback(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    /**
     * Denial, rejection and cancellation only call the base class, so the runnable never runs in
     * those cases.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionsDenied(requestCode, permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onPermissionsRejected(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionsRejected(requestCode, permissions);
    }

    @Override
    public void onRequestCancelled() {
        super.onRequestCancelled();
    }
}
