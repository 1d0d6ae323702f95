package loadresult;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a loaded result to the user in a plain dialog with a close button.
 */
public class DialogService {

    private static final DialogService INSTANCE = new DialogService();

    public static DialogService getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String title, String content) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title == null ? "" : title)
                .setMessage(content == null ? "" : content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
