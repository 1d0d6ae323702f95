package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.share.model.StringTriple;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Listener of one permission request. PermissionRequest2 and PermissionChecker call onGranted,
 * onDenied, onNeverAskAgain, onShowRationale and onFinished; each of these hands the event on to
 * the other names subclasses override for it, which do nothing here.
 */
public abstract class PermissionCallback {

    private PermissionRequest2 request;

    /**
     * Links this listener to the request it reports for.
     */
    public void attachRequest(PermissionRequest2 request) {
        this.request = request;
    }

    public PermissionRequest2 getRequest() {
        return request;
    }

    private List<String> requestedPermissions() {
        if (request == null || request.getPermissions() == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(request.getPermissions());
    }

    // ---- granted ----

    public void onGranted(int requestCode) {
        onPermissionGranted(requestCode);
        onPermissionsGranted(requestCode);
        onAllGranted(requestCode);
        onStoragePermissionGranted(requestCode);
        onPermissionsGranted(requestCode, requestedPermissions());
        onPermissionGranted(requestCode, requestedPermissions());
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionsGranted(int requestCode) {
    }

    public void onAllGranted(int requestCode) {
    }

    public void onStoragePermissionGranted(int requestCode) {
    }

    public void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
    }

    /**
     * @return true when the subclass handled the grant itself
     */
    public boolean onPermissionGranted(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    // ---- denied ----

    public void onDenied(int requestCode, @NonNull List<String> permissions) {
        onDenied(requestCode);
        onPermissionDenied(requestCode, permissions);
        onPermissionsDenied(requestCode, permissions);
        onPermissionsRejected(requestCode, permissions);
        onPermissionRejected(requestCode, permissions);
        onStoragePermissionDenied(requestCode, permissions);
        onDeniedPermissions(requestCode, permissions);
    }

    public void onDenied(int requestCode) {
    }

    public void onPermissionDenied(int requestCode, @NonNull List<String> permissions) {
    }

    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
    }

    public void onPermissionsRejected(int requestCode, @NonNull List<String> permissions) {
    }

    public void onPermissionRejected(int requestCode, @NonNull List<String> permissions) {
    }

    public void onStoragePermissionDenied(int requestCode, @NonNull List<String> permissions) {
    }

    public void onDeniedPermissions(int requestCode, @NonNull List<String> permissions) {
    }

    // ---- denied for good (the user chose not to be asked again) ----

    /**
     * Offers the event to the permanent-denial handlers; when none of them takes it, it is
     * reported as an ordinary denial.
     *
     * @return true when a handler took it
     */
    public boolean onNeverAskAgain(int requestCode, @NonNull List<String> permissions) {
        boolean handled = onPermanentlyDenied(requestCode, permissions)
                | onPermissionDeniedPermanently(requestCode, permissions);
        if (!handled) {
            onDenied(requestCode, permissions);
        }
        return handled;
    }

    public boolean onPermanentlyDenied(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean onPermissionDeniedPermanently(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    // ---- rationale ----

    /**
     * Called when the system advises explaining the permissions before asking. A subclass that
     * handles it itself returns true from one of the hooks below; otherwise the request's
     * rationale text, if enabled, is shown in a dialog that asks again on confirm and cancels on
     * dismiss.
     *
     * @return true when the rationale was handled; false lets the request end as denied
     */
    public boolean onShowRationale(int requestCode, @NonNull List<String> permissions) {
        boolean handled = shouldShowRationale(requestCode, permissions)
                | onRationaleRequested(requestCode, permissions)
                | handleRationale(requestCode, permissions)
                | onRationale(requestCode, permissions)
                | handleDenied(requestCode, permissions)
                | interceptDenied(requestCode, permissions)
                | shouldHandleDenied(requestCode, permissions)
                | handlePermissionsDenied(requestCode, permissions)
                | checkPermissions(requestCode, permissions);
        return handled || showRationaleDialog();
    }

    public boolean shouldShowRationale(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean onRationaleRequested(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean handleRationale(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean onRationale(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean handleDenied(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean interceptDenied(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean shouldHandleDenied(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean handlePermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    public boolean checkPermissions(int requestCode, @NonNull List<String> permissions) {
        return false;
    }

    private boolean showRationaleDialog() {
        final PermissionRequest2 current = request;
        if (current == null || !current.isRationaleEnabled() || current.getRationale() == null) {
            return false;
        }
        Activity activity = current.getActivity();
        if (activity == null) {
            activity = PermissionChecker.getInstance().getTopActivity();
        }
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        StringTriple text = current.getRationale();
        final boolean[] confirmed = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(text.second)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    confirmed[0] = true;
                    PermissionChecker.getInstance().request(current);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> {
                    if (!confirmed[0]) {
                        onCancel();
                        onFinished(current.getRequestCode());
                    }
                });
        if (!TextUtils.isEmpty(text.first)) {
            builder.setTitle(text.first);
        }
        builder.show();
        return true;
    }

    // ---- cancelled (the explanation was turned down) ----

    public void onCancel() {
        onCancelled();
        onRequestCancelled();
        onRationaleCancelled();
        onRationaleDenied();
    }

    public void onCancelled() {
    }

    public void onRequestCancelled() {
    }

    public void onRationaleCancelled() {
    }

    public void onRationaleDenied() {
    }

    // ---- finished (after every outcome) ----

    public void onFinished(int requestCode) {
        onFinished();
        onFinish();
        onPermissionFinish();
        onPermissionsFinished();
        onRequestFinish();
        onRequestFinished();
        onRequestEnd();
        onPermissionsComplete();
        onComplete();
        onPermissionResult(requestCode);
        onPermissionComplete();
    }

    public void onFinished() {
    }

    public void onFinish() {
    }

    public void onPermissionFinish() {
    }

    public void onPermissionsFinished() {
    }

    public void onRequestFinish() {
    }

    public void onRequestFinished() {
    }

    public void onRequestEnd() {
    }

    public void onPermissionsComplete() {
    }

    public void onComplete() {
    }

    public void onPermissionResult(int requestCode) {
    }

    public void onPermissionComplete() {
    }
}
