package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar handling of the reader screen: the notch strip takes the status bar colour, and in
 * landscape the system bars are hidden.
 */
public class StatusBarStyle {
    /** The plain style: a transparent status bar with dark icons over the page. */
    public static final StatusBarStyle DEFAULT = new StatusBarStyle();

    private StatusBarStyle() {
    }

    public static void applyNotchColor(Activity activity, View notchView) {
        if (activity == null || notchView == null || activity.getWindow() == null) {
            return;
        }
        notchView.setBackgroundColor(activity.getWindow().getStatusBarColor());
    }

    public static void hideSystemBars(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
