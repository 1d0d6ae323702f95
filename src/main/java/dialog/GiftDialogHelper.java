package dialog;

import android.app.Activity;

import services.ServiceLocator;

/**
 * Opens the gift page from screens whose sign-in was cancelled.
 */
public final class GiftDialogHelper {

    private GiftDialogHelper() {
    }

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ServiceLocator.getInstance().getDocTransferService().openGiftPage(activity);
    }
}
