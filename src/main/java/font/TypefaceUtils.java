package font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Typefaces for the layout engine by name or font file path, cached once loaded. */
public class TypefaceUtils {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface getTypeface(String name) {
        if (TextUtils.isEmpty(name)) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = CACHE.get(name);
        if (typeface == null) {
            File file = new File(name);
            try {
                typeface = file.isFile() ? Typeface.createFromFile(file) : Typeface.create(name, Typeface.NORMAL);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            CACHE.put(name, typeface);
        }
        return typeface;
    }

    /** size in pixels scaled by the user's font scale. */
    public static int getScaledSize(Context context, int size) {
        if (context == null) {
            return size;
        }
        float scale = context.getResources().getConfiguration().fontScale;
        return Math.round(size * (scale > 0 ? scale : 1f));
    }
}
