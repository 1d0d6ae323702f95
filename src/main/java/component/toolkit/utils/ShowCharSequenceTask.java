/*
 * Shows a short toast of a char sequence in the given context, after cancelling whatever toast the
 * shared ToastUtils.sToast reference still points to, then records the new toast there so the next
 * task can cancel it.
 */
package component.toolkit.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

final class ShowCharSequenceTask implements Runnable {
    private final Context context;
    private final CharSequence message;

    public ShowCharSequenceTask(Context context, CharSequence message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        if (ToastUtils.sToast != null && ToastUtils.sToast.get() != null) {
            ToastUtils.sToast.get().cancel();
            ToastUtils.sToast = null;
        }
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        ToastUtils.sToast = new WeakReference<>(toast);
        toast.show();
    }
}
