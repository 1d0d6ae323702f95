/*
 * Glide bitmap transformation that redraws a source bitmap onto an ARGB_8888 bitmap of the same
 * size, with rounded corners. The radius is fixed when the object is built. transform ignores the
 * requested output size and calls the static roundCorners. updateDiskCacheKey, equals and hashCode
 * all use the radius rounded to whole pixels, so cache keys and equality agree.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * 圆角transformation
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Holds whatever DeviceUtils2.dpToPx returns for the constructor argument; only its rounded
     * value reaches the cache key, equals and hashCode.
     */
    public float radius;
    public static final String ID = "f7.h";

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param radiusPx 圆角半径
     */
    public RoundedCornersTransformation(Context context, int radiusPx) {
        this.radius = DeviceUtils2.dpToPx(context, radiusPx);
    }

    public static Bitmap roundCorners(BitmapPool pool, Bitmap source, float radius) {
        // A null source gives a null result rather than an exception.
        if (source == null) {
            return null;
        }

        // ARGB_8888 keeps an alpha channel so the corners outside the rounded shape can stay
        // transparent; a null from the pool falls back to a new bitmap of the same size.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The rectangle matches the source exactly, so CLAMP tiling never has to extend edge
        // pixels. A 100 by 80 source with radius 12 gives a 100 by 80 result whose corners are
        // 12-pixel arcs.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // Radius 12.4 and radius 11.6 both add ID followed by 12, so they share a disk cache
            // entry, in line with equals.
            messageDigest.update((ID + Math.round(radius)).getBytes("utf-8"));
        } catch (UnsupportedEncodingException error) {
            LogUtils2.error(error.getMessage());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }

        return Math.round(radius) == Math.round(((RoundedCornersTransformation) o).radius);
    }

    @Override
    public int hashCode() {
        // For radius 12.4 the hash is ID.hashCode() * 31 + 12, the same for every transformation
        // that equals this one.
        return ID.hashCode() * 31 + Math.round(radius);
    }
}
