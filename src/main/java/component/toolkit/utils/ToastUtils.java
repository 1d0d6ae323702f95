/*
 * Static toast helpers in two styles: showToast keeps one shared Toast in the toast field and
 * reuses it, while each t overload builds a Runnable task and passes it to
 * MainHandlerHelper.runTaskOnUiThread, the task then making a fresh toast. The tasks share sToast,
 * a weak reference to the last toast they showed, so each new task cancels the previous one.
 * Overloads without a context use App.getInstance().app, and several delegate to a fuller
 * overload.
 */
package component.toolkit.utils;

import android.content.Context;
import android.widget.Toast;

import component.toolkit.helper.MainHandlerHelper;

import java.lang.ref.WeakReference;

public class ToastUtils {
    /**
     * Built on the first showToast call and reused afterwards by both showToast overloads; the t
     * overloads never touch it.
     */
    public static Toast toast;

    /**
     * oneTime and twoTime hold System.currentTimeMillis readings used by showToast, and oldMsg the
     * text it last set.
     */
    public static long oneTime;
    public static long twoTime;
    public static String oldMsg;
    /**
     * Written and read only by the task classes to cancel the previous toast; being weak, it does
     * not by itself keep that toast alive.
     */
    public static WeakReference<Toast> sToast;

    // Reuses one toast; a repeated message is only shown again, a new one replaces the text.
    public static void showToast(Context ctx, String message) {
        // The first call builds the shared toast with ctx; later calls reuse it, so a different
        // ctx passed later has no effect.
        if (toast == null) {
            toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A message equal to oldMsg is shown again without changing the text; null never
            // matches here and falls to the else branch.
            if (message != null && message.equals(oldMsg)) {
                if (twoTime - oneTime > Toast.LENGTH_SHORT) {
                    toast.show();
                }
            } else {
                // Remembering the text sends an immediate repeat into the branch above.
                oldMsg = message;
                toast.setText(message);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    /**
     * Same logic as the overload above, with App.getInstance().app as the context for the first
     * toast.
     */
    public static void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(App.getInstance().app, message, Toast.LENGTH_SHORT);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (message != null && message.equals(oldMsg)) {
                if (twoTime - oneTime > Toast.LENGTH_SHORT) {
                    toast.show();
                }
            } else {
                oldMsg = message;
                toast.setText(message);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    /**
     * Delegates to t(int, int, Context), which posts ShowResourceWithGravityInContextTask with
     * gravity 80.
     */
    public static void t(int resId, Context context) {
        ToastUtils.t(resId, 80, context);
    }

    /**
     * The string is resolved right away on the calling thread, then routed through t(String,
     * boolean, Context), which ends in ShowMessageTask and a short toast.
     */
    public static void t(int resId) {
        ToastUtils.t(App.getInstance().app.getString(resId), false, App.getInstance().app.getApplicationContext());
    }

    public static void t(int msgId, int gravity) {
        MainHandlerHelper.runTaskOnUiThread(new ShowResourceWithGravityTask(msgId, gravity));
    }

    public static void t(String message) {
        ToastUtils.t(message, false, App.getInstance().app);
    }

    /**
     * Passes the application context rather than context itself, so the posted task holds that
     * instead of the caller's context.
     */
    public static void t(String message, Context context) {
        ToastUtils.t(message, false, context.getApplicationContext());
    }

    public static void t(String message, int gravity, boolean isLong) {
        MainHandlerHelper.runTaskOnUiThread(new ShowMessageWithGravityTask(message, isLong, gravity));
    }

    /**
     * Delegates to t(CharSequence, boolean, Context) with the app-wide context, which posts
     * ShowCharSequenceTask.
     */
    public static void t(CharSequence charSequence, boolean isLong) {
        ToastUtils.t(charSequence, isLong, App.getInstance().app);
    }

    public static void t(String message, boolean isLong, Context context) {
        MainHandlerHelper.runTaskOnUiThread(new ShowMessageTask(context, message));
    }

    public static void t(int resId, int gravity, Context context) {
        MainHandlerHelper.runTaskOnUiThread(new ShowResourceWithGravityInContextTask(context, resId, gravity));
    }

    public static void t(String message, int gravity, boolean isLong, Context context) {
        MainHandlerHelper.runTaskOnUiThread(new ShowMessageWithGravityInContextTask(context, message, isLong, gravity));
    }

    public static void t(CharSequence charSequence, boolean isLong, Context context) {
        MainHandlerHelper.runTaskOnUiThread(new ShowCharSequenceTask(context, charSequence));
    }

    /**
     * Private, so the class is used only through its static members.
     */
    private ToastUtils() {
    }

}
