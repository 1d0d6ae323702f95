package util;

import android.content.Context;

/** Colours of the layout engine: a value without alpha bits is taken as opaque RGB. */
public class ColorUtils {

    public static int getColor(Context context, int color) {
        if ((color & 0xFF000000) == 0) {
            return color | 0xFF000000;
        }
        return color;
    }
}
