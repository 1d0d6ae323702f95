/*
 * Draws an image view with rounded corners by masking. Each draw renders the image into an
 * offscreen layer the size of the view. It then paints a rounded-rect path with a DST_IN paint, so
 * that only pixels inside the path survive, and restores the layer. The rect comes from
 * onSizeChanged and the corner radii from initRadii.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class RImageView extends AppCompatImageView {
    /**
     * Eight values, an x and a y radius for each of the four corners; initRadii sets all of them
     * to 2dp.
     */
    float[] radii = new float[8];
    private RectF rect = new RectF();
    private Paint paint = new Paint();
    private Path clipPath = new Path();
    private Xfermode xfermode;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DST_IN keeps the image already drawn only where the path paints, which leaves the
        // corners transparent.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        initRadii();
    }

    public final void initRadii() {
        for (int i = 0; i < radii.length; i++) {
            radii[i] = DeviceUtils2.dpToPx(getContext(), 2.0F);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Mask the drawn image with a rounded rect
        canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CCW);
        canvas.drawPath(clipPath, paint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 100x50 view the layer and the mask span 0,0 to 100,50.
        rect.set(0, 0, w, h);
    }
}
