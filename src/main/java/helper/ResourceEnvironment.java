package helper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/** Bitmaps prepared for the native-rendered image views. */
public class ResourceEnvironment {

    private ResourceEnvironment() {
    }

    /**
     * A width x height bitmap filled by repeating source in both directions; null when the size
     * is not positive or the source is missing or recycled.
     */
    public static Bitmap scaleBitmap(int width, int height, Bitmap source) {
        if (width <= 0 || height <= 0 || source == null || source.isRecycled()) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(result).drawRect(0, 0, width, height, paint);
        return result;
    }
}
