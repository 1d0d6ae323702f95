/*
 * Converts the floating menu's fixed sizes from density-independent units to pixels once, and maps
 * an integer code to one of the menu's opening directions.
 */
package floatingmenu;

import com.baidu.chengpian.aigc.widget.floatingmenu.WKFloatingMenuDirection;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class FloatingMenuUtils {
    public static final int largeWidth;
    public static final int extraLargeWidth;
    public static final int mediumWidth;
    public static final int fabSize;
    public static final int itemHeight;
    public static final int smallItemSize;

    static {
        // These are static finals set in the static initializer, so each conversion runs once when
        // the class loads and every later read reuses that pixel value.
        largeWidth = DensityUtils2.dpToPxGlobal(170.0f);
        extraLargeWidth = DensityUtils2.dpToPxGlobal(216.0f);
        mediumWidth = DensityUtils2.dpToPxGlobal(130.0f);
        fabSize = DensityUtils2.dpToPxGlobal(56.0f);
        itemHeight = DensityUtils2.dpToPxGlobal(50.0f);
        smallItemSize = DensityUtils2.dpToPxGlobal(40.0f);
    }

    // Maps a position index to the menu's opening direction; unknown values fall back to bottom right.
    public static WKFloatingMenuDirection directionFromIndex(int direction) {
        // 1 gives top left, 2 gives top right and 4 gives bottom left, while 3 returns bottom
        // right explicitly, the same as the fallback, so 0, 3 and 5 all yield bottom right.
        if (direction != 1) {
            if (direction != 2) {
                if (direction != 3) {
                    if (direction != 4) {
                        return WKFloatingMenuDirection.DIRECTION_BOTTOM_RIGHT;
                    } else {
                        return WKFloatingMenuDirection.DIRECTION_BOTTOM_LEFT;
                    }
                } else {
                    return WKFloatingMenuDirection.DIRECTION_BOTTOM_RIGHT;
                }
            } else {
                return WKFloatingMenuDirection.DIRECTION_TOP_RIGHT;
            }
        } else {
            return WKFloatingMenuDirection.DIRECTION_TOP_LEFT;
        }
    }
}
