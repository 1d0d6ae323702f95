/*
 * Forwards to DisplayCutout.getBoundingRects to get the rectangles the cutout covers; a null
 * cutout throws NullPointerException.
 */
package app.display;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public final class CutoutHelper {
    public static List<Rect> getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }
}
