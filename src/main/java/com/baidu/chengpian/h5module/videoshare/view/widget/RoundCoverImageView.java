/*
 * Draws its drawable as a rounded rectangle that fills the whole view. onDraw turns the drawable
 * into a bitmap, wraps it in a clamped BitmapShader, scales it so it covers both dimensions,
 * optionally centres it, and paints a round rect with radius borderRadius. The ImageView's own
 * onDraw is never called, so scaleType has no effect here.
 */
package com.baidu.chengpian.h5module.videoshare.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.chengpian.h5module.R;

public class RoundCoverImageView extends AppCompatImageView {

    public Paint paint;
    public BitmapShader shader;
    public Matrix matrix;
    public int borderRadius; // 整体圆角弧度
    public boolean centerCrop = false; // 是否剧中裁剪

    public RoundCoverImageView(Context context) {
        this(context, null);
    }

    public RoundCoverImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundCoverImageView);
        // Radius in pixels from the borderRadius attribute, 0 when unset, which gives square
        // corners.
        borderRadius = ta.getDimensionPixelSize(R.styleable.RoundCoverImageView_borderRadius, 0);
        ta.recycle();
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Non-bitmap drawables are rendered into a new ARGB_8888 bitmap on every call. A
            // drawable without an intrinsic size takes the view's size, and if that is also 0,
            // Bitmap.createBitmap throws IllegalArgumentException.
            int width = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        Bitmap drawableBitmap = drawableToBitmap(getDrawable());
        shader = new BitmapShader(drawableBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (drawableBitmap.getWidth() != getWidth() || drawableBitmap.getHeight() != getHeight()) {
            float scaleX = getWidth() * 1.0f / drawableBitmap.getWidth();
            float scaleY = getHeight() * 1.0f / drawableBitmap.getHeight();
            // Taking the larger factor covers the view on both axes: a 100x100 bitmap in a 200x100
            // view gives scaleX 2 and scaleY 1, so scale is 2, the bitmap becomes 200x200, and the
            // round rect cuts off the overflow.
            scale = Math.max(scaleX, scaleY); // 按照宽高比缩放
        }
        matrix.setScale(scale, scale);

        if (centerCrop) {
            // Centres the scaled bitmap: in the example above, dy = (100 - 200) / 2 = -50,
            // trimming 50 px at the top and bottom. Without centerCrop the bitmap stays anchored
            // at the top left and only the bottom is trimmed.
            float dx = (getWidth() - scale * drawableBitmap.getWidth()) / 2f;
            float dy = (getHeight() - scale * drawableBitmap.getHeight()) / 2f;
            matrix.postTranslate(dx, dy);
        }

        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), borderRadius, borderRadius, paint);
    }

    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }
}
