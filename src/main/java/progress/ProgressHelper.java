package progress;

import android.app.Dialog;

/**
 * Keeps the progress dialog that is showing while a share or save runs, so the callback that
 * receives the outcome can close it.
 */
public final class ProgressHelper {

    private static Dialog current;

    private ProgressHelper() {
    }

    public static void show(Dialog dialog) {
        dismiss();
        current = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public static void dismiss() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
