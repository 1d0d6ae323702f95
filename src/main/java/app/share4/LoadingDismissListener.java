/*
 * Dismiss listener set on each loading dialog; when the dialog closes it clears the shared static
 * dialog and dismiss-task references in ShareLoadingDialog.
 */
package app.share4;

import android.content.DialogInterface;

public class LoadingDismissListener implements DialogInterface.OnDismissListener {

    private final ShowLoadingTask showLoadingTask;

    public LoadingDismissListener(ShowLoadingTask showLoadingTask) {
        this.showLoadingTask = showLoadingTask;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // dialog dismissed -> release obsolete loading obj
        ShareLoadingDialog.release();
    }
}
