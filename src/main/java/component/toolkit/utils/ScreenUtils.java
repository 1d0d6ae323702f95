package component.toolkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen and system bar sizes in pixels. The forms without a Context use the system display metrics.
 */
public class ScreenUtils {

    /** Clipping to a path is drawn by hardware only from API 18, so older systems need a software layer. */
    public static boolean needSoftwareLayer = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;

    public static float dipToPx(Context context, float dp) {
        return dp * metrics(context).density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics()
                : context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics(null).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getScreenWidthPx() {
        return getScreenWidth();
    }

    public static int getScreenHeightPx() {
        return getScreenHeight();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static int systemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusHeight() {
        return systemDimen(Resources.getSystem(), "status_bar_height");
    }

    public static int getNavigationHeight(Context context) {
        return systemDimen(context == null ? Resources.getSystem() : context.getResources(), "navigation_bar_height");
    }

    /** True when the activity's window leaves room at the bottom for a navigation bar. */
    public static boolean isNavigationBarVisible(Activity activity) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        return decor.getHeight() > 0 && decor.getHeight() - visible.bottom > 0;
    }
}
