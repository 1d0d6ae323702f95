/*
 * Draws its whole subtree in grayscale. A paint with a zero-saturation colour matrix is used as
 * the layer paint in both draw and dispatchDraw, so this view's own drawing and its children come
 * out gray when the offscreen layer is composited back.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 灰色Layout，所有的字体的灰色和图片的灰色都是这个View控制后代的所有View的color filter来实现的
 */
public class WKGrayFrameLayout extends FrameLayout {
    /**
     * Carries the gray filter. If it is set to null, both draw paths skip the layer and draw in
     * normal colour.
     */
    public Paint mPaint;

    public WKGrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns every colour into a gray of its luminance.
        colorMatrix.setSaturation(0f);
        mPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (mPaint != null) {
            // A null bounds makes the layer cover the whole canvas. Restore then composites it
            // through mPaint's filter, so everything drawn between the two calls is grayed.
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mPaint != null) {
            canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
