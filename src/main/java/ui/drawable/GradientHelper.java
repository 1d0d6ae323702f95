/*
 * Passes colours with their offsets to GradientDrawable.setColors, an overload available from API
 * 29.
 */
package ui.drawable;

import android.graphics.drawable.GradientDrawable;

public final class GradientHelper {

    public static void setGradientColors(GradientDrawable drawable, int[] colors, float[] positions) {
        drawable.setColors(colors, positions);
    }
}
