package app.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays a page out under a transparent status bar. In dark mode the status bar icons are drawn
 * dark; where the system cannot draw dark icons, the bar gets a black tint of the given alpha so
 * that light icons stay readable. A colour set through setColor replaces the transparent bar.
 */
public class ImmersiveHelper {
    public boolean darkMode;
    public float dimAlpha;
    public Integer statusBarColor;

    public void setDarkMode(boolean darkMode, float dimAlpha) {
        this.darkMode = darkMode;
        this.dimAlpha = dimAlpha;
    }

    public void setup(boolean darkMode, float dimAlpha) {
        setDarkMode(darkMode, dimAlpha);
    }

    public void configure(boolean darkMode, float dimAlpha) {
        setDarkMode(darkMode, dimAlpha);
    }

    public void setColor(Context context, int color) {
        this.statusBarColor = color;
    }

    public void apply(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int color = statusBarColor != null ? statusBarColor : Color.TRANSPARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (darkMode && statusBarColor == null) {
            color = Color.argb(Math.round(255 * dimAlpha), 0, 0, 0);
        }
        decorView.setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }

    public void attach(Activity activity) {
        apply(activity);
    }
}
