/*
 * Shows a short toast of a string resource in the given context at a chosen gravity, first
 * cancelling the toast held by ToastUtils.sToast and then storing the new one there.
 */
package component.toolkit.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

final class ShowResourceWithGravityInContextTask implements Runnable {
    private final Context context;
    private final int resId;
    private final int gravity;

    public ShowResourceWithGravityInContextTask(Context context, int resId, int gravity) {
        this.context = context;
        this.resId = resId;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        if (ToastUtils.sToast != null && ToastUtils.sToast.get() != null) {
            ToastUtils.sToast.get().cancel();
            ToastUtils.sToast = null;
        }
        // Toast.makeText looks resId up as a string resource through context, so an unknown id
        // fails when the task runs, not when it is built.
        final Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        ToastUtils.sToast = new WeakReference<>(toast);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
