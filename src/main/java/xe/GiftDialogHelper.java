package xe;

import android.view.View;

import component.toolkit.utils.toast.WenkuToast;

/**
 * Tells the user that a login started from a header tab did not succeed.
 */
public class GiftDialogHelper {

    /** Keeps the view from taking further taps while the sign-in page it started is open. */
    public static void dispatchLoginStart(View view) {
        if (view != null) {
            view.cancelPendingInputEvents();
        }
    }

    public static void handleLoginFailed(View view) {
        if (view != null && view.getContext() != null) {
            WenkuToast.showShort(view.getContext(), "登录失败，请稍后重试");
        }
    }
}
