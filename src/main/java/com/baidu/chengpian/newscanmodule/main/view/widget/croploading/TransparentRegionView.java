/*
 * Full-size view that paints half-transparent black everywhere except a rectangle set by
 * toTransparent, which stays undimmed. The hole is drawn as four bands around region, and each
 * call to toTransparent moves it and triggers a redraw.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget.croploading;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TransparentRegionView extends View {

    public Paint paint;
    /**
     * Empty until toTransparent is called; until then nearly the whole view is dimmed.
     */
    public Rect region;

    public TransparentRegionView(Context context) {
        super(context);
        initPaint();
    }

    public TransparentRegionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TransparentRegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TransparentRegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw sets the colour before every draw, so this red is never painted.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);

        region = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // CLEAR
        paint.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        paint.setColor(Color.parseColor("#80000000"));

        // TOP
        canvas.drawRect(0, 0, getWidth(), region.top, paint);
        // LEFT
        canvas.drawRect(0, region.top, region.left, region.bottom + 1, paint);
        // RIGHT
        canvas.drawRect(region.right + 1, region.top, getWidth(), region.bottom + 1, paint);
        // BOTTOM
        canvas.drawRect(0, region.bottom + 1, getWidth(), getHeight(), paint);
    }

    public void toTransparent(int left, int top, int right, int bottom) {
        region.set(left, top, right, bottom);
        invalidate();
    }
}
