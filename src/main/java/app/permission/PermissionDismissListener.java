/*
 * Forwards a dialog's dismissal to the static PermissionChecker.onDialogDismissed, passing along
 * the checker this listener was built with and the dismissed dialog.
 */
package app.permission;

import android.content.DialogInterface;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {

    public final PermissionChecker manager;

    public PermissionDismissListener(PermissionChecker manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        PermissionChecker.onDialogDismissed(manager, dialog);
    }
}
