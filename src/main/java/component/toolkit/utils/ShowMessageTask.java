/*
 * Shows a short toast of a string in the given context, replacing any earlier toast tracked by
 * ToastUtils.sToast.
 */
package component.toolkit.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

final class ShowMessageTask implements Runnable {
    private final String message;
    private final Context context;

    public ShowMessageTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // The weak reference can be cleared by the garbage collector, so get() is checked before
        // calling cancel() on it.
        if (ToastUtils.sToast != null && ToastUtils.sToast.get() != null) {
            ToastUtils.sToast.get().cancel();
            ToastUtils.sToast = null;
        }
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        ToastUtils.sToast = new WeakReference<>(toast);
        toast.show();
    }
}
