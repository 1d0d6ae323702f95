/*
 * ImageView that masks its corners into a rounded rectangle or a circle. After the normal draw, it
 * opens an offscreen layer, fills it with the white color resource, and erases the shape from that
 * fill with a DST_OUT paint. Restoring the layer then composites only the white outside the shape
 * over the image. The roundCircle attribute picks the shape, and the cornes attribute sets the
 * corner radius, which defaults to 3dp.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    public Paint paint;

    public RectF rect;

    public float cornerRadius;

    public int paintColor = Color.WHITE;

    public boolean roundCircle;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        rect = new RectF();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        roundCircle = a.getBoolean(R.styleable.RoundImageView_roundCircle, false);
        // When the attribute is absent or set to 0, the check below replaces it with 3dp, so
        // square corners cannot be requested.
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_cornes, 0);
        a.recycle();
        if (cornerRadius == 0) {
            cornerRadius = DeviceUtils2.dpToPx(context, 3.0f);
        }
        paint.setAntiAlias(true);
        // With DST_OUT, whatever this paint draws clears the destination pixels, so the shape
        // becomes a hole in the white fill.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setColor(paintColor);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // rect follows the current size, so the rounded rectangle matches the view after each
        // layout pass.
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        try {
            // The layer confines the DST_OUT erase to the white fill; without it the paint would
            // clear the image itself.
            int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(getResources().getColor(R.color.white));
            if (roundCircle) {
                // The radius is half the width and the centre is the view's midpoint, so a 100x150
                // view gets radius 50 at (50,75).
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
            } else {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
            canvas.restoreToCount(sc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
