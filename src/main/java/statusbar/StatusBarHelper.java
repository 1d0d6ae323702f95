package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Applies a page's status bar setting: immersive pages draw under a transparent status bar,
 * the others keep the system bar above their content.
 */
public class StatusBarHelper {
    private boolean immersive;
    private StatusBarStyle style = StatusBarStyle.DEFAULT;

    public void setup(boolean immersive, StatusBarStyle style) {
        this.immersive = immersive;
        this.style = style != null ? style : StatusBarStyle.DEFAULT;
    }

    public void apply(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(Color.WHITE);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public boolean isImmersive() {
        return immersive;
    }

    public StatusBarStyle getStyle() {
        return style;
    }
}
