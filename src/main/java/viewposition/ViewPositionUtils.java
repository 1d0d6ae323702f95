package viewposition;

import android.view.View;

/**
 * Places a view at a pixel position inside its parent, through its translation-based x and y.
 */
public final class ViewPositionUtils {

    private ViewPositionUtils() {
    }

    public static void setViewX(View view, float x) {
        if (view != null) {
            view.setX(x);
        }
    }

    public static void setViewY(View view, float y) {
        if (view != null) {
            view.setY(y);
        }
    }
}
