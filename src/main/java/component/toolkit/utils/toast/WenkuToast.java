/*
 * Shows text toasts built from a custom layout on the application context, placed at screen
 * center, a tenth of the screen height above the bottom, or at a caller-given bottom offset. The
 * text and resource-id entry points funnel into showCenterToast, which builds a fresh Toast on
 * each call and shows it through ToastCompat. showCenterToastOnMainThread moves the work to the
 * main looper when called from another thread, and showThrottle drops calls using the static
 * lastShowTime.
 */
package component.toolkit.utils.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import component.toolkit.R;
import component.toolkit.utils.App;
import component.toolkit.utils.DensityUtils;
import component.toolkit.utils.ScreenUtils;

public class WenkuToast {

    public static Toast mToast;

    /**
     * Wall-clock millis of the last call accepted by showThrottle; starts at 0, so the first call
     * always passes.
     */
    public static long lastShowTime;

    /**
     * Same values as Toast.LENGTH_SHORT and Toast.LENGTH_LONG, so they can be passed straight to
     * Toast.setDuration.
     */
    public static final int LENGTH_SHORT = 0;

    public static final int LENGTH_LONG = 1;

    public static void show(CharSequence message) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showCenterToast(message.toString());
    }

    public static void show(int resId) {
        // Resolves the string through the application's resources, so no caller context is needed.
        showCenterToast(App.getInstance().app.getResources()
                .getString(resId));
    }

    /**
     * The context argument is ignored; the application from App is used instead.
     */
    public static void showShort(Context context, CharSequence message) {
        showCenterToast(message.toString());
    }

    public static void showShort(Context context, int resId) {
        showCenterToast(App.getInstance().app.getResources()
                .getString(resId));
    }

    public static void showLong(Context context, CharSequence message) {
        showCenterToast(message.toString(), true);
    }

    public static void showLong(String message) {
        showCenterToast(message, true);
    }

    public static void showLong(Context context, int resId) {
        showCenterToast(App.getInstance().app.getResources()
                .getString(resId), true);
    }

    public static void showCenterToast(String msg) {
        showCenterToast(msg, false);
    }

    public static void showPromptToast(String msg) {
        showCenterToast(msg);
    }

    public static void showCenterToast(String msg, boolean longtime) {
        showCenterToast(msg, longtime, false);
    }

    /**
     * Any exception while building or showing is printed and swallowed, so callers never see a
     * failure. With centerOfScreen false on a 1920 px tall screen, the y offset is (int)(1920*0.1)
     * = 192 px above the bottom.
     */
    public static void showCenterToast(String msg, boolean longtime, boolean centerOfScreen) {
        try {
            Application application = App.getInstance().app;

            Toast toast = new Toast(application);
            if (centerOfScreen) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setGravity(Gravity.BOTTOM, 0, (int)(ScreenUtils.getScreenHeight()*0.1));
            }
            View view = LayoutInflater.from(application).inflate(R.layout.toast_show_center, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_message_toast);
            textView.setText(msg);
            toast.setView(view);
            if (longtime) {
                toast.setDuration(WenkuToast.LENGTH_LONG);
            } else {
                toast.setDuration(WenkuToast.LENGTH_SHORT);
            }
            // ToastCompat.show only patches the toast when checkIfNeedToHack returns true, which
            // it does not here, so this shows the wrapped toast directly.
            new ToastCompat(application, toast).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showBottomToast(String msg, int bottomY) {
        try {
            Application application = App.getInstance().app;

            Toast toast = new Toast(application);
            // A bottomY of 0 or less falls back to 68 dp converted to pixels.
            toast.setGravity(Gravity.BOTTOM, 0, bottomY > 0 ? bottomY : DensityUtils.dp2px(application, 68f));
            View view = LayoutInflater.from(application).inflate(R.layout.toast_show_center, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_message_toast);
            textView.setText(msg);
            toast.setView(view);
            toast.setDuration(WenkuToast.LENGTH_SHORT);
            new ToastCompat(application, toast).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCenterToastOnMainThread(String msg, boolean longtime, boolean centerOfScreen) {
        // On the main thread the toast is shown at once; from any other thread a CenterToastTask
        // is posted so the toast is built and shown on the main looper.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showCenterToast(msg, longtime, centerOfScreen);
        } else {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new CenterToastTask(msg, longtime, centerOfScreen));
        }
    }

    /**
     * Carries the three arguments across threads so showCenterToast runs later with the same
     * values.
     */
    private static class CenterToastTask implements Runnable {
        private String mMsg;

        private boolean mLongtime;

        private boolean mCenterOfScreen;

        public CenterToastTask(String msg, boolean longtime, boolean centerOfScreen) {
            mMsg = msg;
            mLongtime = longtime;
            mCenterOfScreen = centerOfScreen;
        }

        @Override
        public void run() {
            showCenterToast(mMsg, mLongtime, mCenterOfScreen);
        }
    }

    public static void cancelToast() {
        // Cancels only a toast stored in the static mToast; does nothing when it is null.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public static void showThrottle(CharSequence message) {
        long currentTime = System.currentTimeMillis();
        // Accepts a call only if more than 500 ms have passed: after an accepted call at 1000, a
        // call at 1400 is dropped and one at 1501 is shown. The time is recorded before show, so
        // an empty message still restarts the window.
        if (currentTime - lastShowTime > (500)) {
            lastShowTime = currentTime;
            show(message);
        }
    }
}
