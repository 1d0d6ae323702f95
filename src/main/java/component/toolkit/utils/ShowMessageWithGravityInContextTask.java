/*
 * Shows a string toast in the given context at a chosen gravity, short or long, after cancelling
 * the toast last recorded in ToastUtils.sToast and recording the new one in its place.
 */
package component.toolkit.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

final class ShowMessageWithGravityInContextTask implements Runnable {
    private final Context context;
    private final String message;
    private final boolean isLong;
    private final int gravity;

    public ShowMessageWithGravityInContextTask(Context context, String message, boolean isLong, int gravity) {
        this.context = context;
        this.message = message;
        this.isLong = isLong;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        if (ToastUtils.sToast != null && ToastUtils.sToast.get() != null) {
            ToastUtils.sToast.get().cancel();
            ToastUtils.sToast = null;
        }
        // isLong true picks Toast.LENGTH_LONG, false picks Toast.LENGTH_SHORT.
        final Toast toast = Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        ToastUtils.sToast = new WeakReference<>(toast);
        // Zero x and y offsets put the toast exactly at the gravity position; it is set before
        // show() so it applies to this display.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
