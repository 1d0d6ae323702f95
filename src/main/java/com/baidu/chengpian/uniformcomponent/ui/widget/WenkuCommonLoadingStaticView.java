/*
 * Draws a static placeholder: a rounded border inset by one pixel and three horizontal gray lines,
 * with the last line ending 10 pixels before the others. onMeasure stores the measured size and
 * border through updateBounds, and onDraw reads those fields, so any draw before the first measure
 * uses zero sizes.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class WenkuCommonLoadingStaticView extends View {
    public Paint linePaint;
    public int lineColor = Color.parseColor("#c1c1c1");
    public RectF borderRect = new RectF();
    public int measuredHeight;
    public int measuredWidth;

    public WenkuCommonLoadingStaticView(Context context) {
        super(context);
        initPaint();
    }

    public WenkuCommonLoadingStaticView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WenkuCommonLoadingStaticView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * The 2-pixel stroke is centred on each shape, so the 1-pixel inset set in updateBounds keeps
     * the border stroke inside the view.
     */
    public final void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(2);
    }

    public final void updateBounds() {
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        borderRect.left = 1;
        borderRect.top = 1;
        borderRect.right = measuredWidth - 1;
        borderRect.bottom = measuredHeight - 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(borderRect, 4, 4, linePaint);
        // Integer division places the lines: for a 60-pixel height they sit at y = 17, 30 and 43,
        // with an 8-pixel margin on each side.
        canvas.drawLine(8, measuredHeight / 3 - 3, measuredWidth - 8, measuredHeight / 3 - 3, linePaint);
        canvas.drawLine(8, measuredHeight / 2, measuredWidth - 8, measuredHeight / 2, linePaint);
        canvas.drawLine(8, measuredHeight * 2 / 3 + 3, measuredWidth - 18, measuredHeight * 2 / 3 + 3, linePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBounds();
    }
}
