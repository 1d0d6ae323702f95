/*
 * Shows a short toast of a string resource at a chosen gravity in the app-wide context, cancelling
 * the previous toast held by ToastUtils.sToast and then storing this one.
 */
package component.toolkit.utils;

import android.widget.Toast;

import java.lang.ref.WeakReference;

final class ShowResourceWithGravityTask implements Runnable {
    private final int resId;
    private final int gravity;

    public ShowResourceWithGravityTask(int resId, int gravity) {
        this.resId = resId;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        if (ToastUtils.sToast != null && ToastUtils.sToast.get() != null) {
            ToastUtils.sToast.get().cancel();
            ToastUtils.sToast = null;
        }
        // App.getInstance().app supplies the context, so callers need none of their own.
        final Toast toast = Toast.makeText(App.getInstance().app, resId, Toast.LENGTH_SHORT);
        ToastUtils.sToast = new WeakReference<>(toast);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
