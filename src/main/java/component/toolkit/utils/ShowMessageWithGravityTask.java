/*
 * Shows a string toast at a chosen gravity, short or long, using the app-wide context instead of
 * one from the caller, after cancelling the toast held in ToastUtils.sToast and storing the new
 * one there.
 */
package component.toolkit.utils;

import android.widget.Toast;

import java.lang.ref.WeakReference;

final class ShowMessageWithGravityTask implements Runnable {
    private final String message;
    private final boolean isLong;
    private final int gravity;

    public ShowMessageWithGravityTask(String text, boolean showLong, int toastGravity) {
        this.message = text;
        this.isLong = showLong;
        this.gravity = toastGravity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (ToastUtils.sToast != null && ToastUtils.sToast.get() != null) {
            ToastUtils.sToast.get().cancel();
            ToastUtils.sToast = null;
        }
        // 1 and 0 are the values of Toast.LENGTH_LONG and Toast.LENGTH_SHORT, so showLong true
        // gives a long toast.
        Toast makeText = Toast.makeText(App.getInstance().app, this.message, this.isLong ? 1 : 0);
        ToastUtils.sToast = new WeakReference<>(makeText);
        makeText.setGravity(this.gravity, 0, 0);
        makeText.show();
    }
}
