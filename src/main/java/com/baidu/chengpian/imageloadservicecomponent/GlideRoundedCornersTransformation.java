package com.baidu.chengpian.imageloadservicecomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the chosen corners of an image with the given radius (in
 * pixels), inset by margin pixels on every side. A null corner type rounds all corners.
 */
public class GlideRoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation";

    /** Which corners are rounded. */
    public enum CornerType {
        ALL,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        BOTTOM_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        float r = radius;
        // The whole area is drawn rounded, then the corners that stay square are painted over.
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), r, r, paint);
        boolean topLeft = cornerType == CornerType.ALL || cornerType == CornerType.TOP || cornerType == CornerType.LEFT;
        boolean topRight = cornerType == CornerType.ALL || cornerType == CornerType.TOP || cornerType == CornerType.RIGHT;
        boolean bottomLeft = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM || cornerType == CornerType.LEFT;
        boolean bottomRight = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM
                || cornerType == CornerType.RIGHT || cornerType == CornerType.BOTTOM_RIGHT;
        if (!topLeft) {
            canvas.drawRect(new RectF(margin, margin, margin + r, margin + r), paint);
        }
        if (!topRight) {
            canvas.drawRect(new RectF(right - r, margin, right, margin + r), paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(new RectF(margin, bottom - r, margin + r, bottom), paint);
        }
        if (!bottomRight) {
            canvas.drawRect(new RectF(right - r, bottom - r, right, bottom), paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + '/' + margin + '/' + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransformation)) {
            return false;
        }
        GlideRoundedCornersTransformation other = (GlideRoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }
}
