/*
 * Draws one dotted line through the centre of the view, either horizontal or vertical. The
 * constructor reads the gap, length, thickness, colour and orientation from the TimelineView
 * attributes. It then builds a stroke paint whose path effect stamps small circles along the line,
 * and onDraw draws a single line across the middle.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.datalib.R;

public class TimelineView extends View {

    public Paint dividerPaint;
    public int orientation;

    /**
     * Only 0 draws horizontally; any other value, including the default 1, draws vertically.
     */
    public static final int ORIENTATION_HORIZONTAL = 0x00000000;
    public static final int ORIENTATION_VERTICAL = 0x00000001;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TimelineView, 0, 0);

        final int gapLength;
        final int dashLength;
        final int dashThickness;
        final int lineColor;

        try {
            // Defaults are raw pixels. dashGap becomes the advance between circle starts and
            // dashLength only the starting phase, so a 5px gap with 3px circles leaves 2px of
            // space.
            gapLength = typedArray.getDimensionPixelSize(R.styleable.TimelineView_dashGap, 5);
            dashLength = typedArray.getDimensionPixelSize(R.styleable.TimelineView_dashLength, 5);
            dashThickness = typedArray.getDimensionPixelSize(R.styleable.TimelineView_dashThickness, 3);
            lineColor = typedArray.getColor(R.styleable.TimelineView_divider_line_color, 0xff000000);
            orientation = typedArray.getInt(R.styleable.TimelineView_divider_orientation, ORIENTATION_VERTICAL);
        } finally {
            // The finally block returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(lineColor);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(dashThickness);
        // The stamp is a circle dashThickness wide, for example 3px; TRANSLATE slides it along the
        // line without rotating it.
        RectF oval = new RectF(0, 0, dashThickness, dashThickness);
        Path path = new Path();
        path.addOval(oval, Path.Direction.CW);
        PathDashPathEffect effect = new PathDashPathEffect(path, gapLength, dashLength, PathDashPathEffect.Style.TRANSLATE);
        dividerPaint.setPathEffect(effect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The line runs the full width at half the height.
            canvas.drawLine(0, 0.5f * getHeight(), getWidth(), 0.5f * getHeight(), dividerPaint);
        } else {
            canvas.drawLine(0.5f * getWidth(), 0, 0.5f * getWidth(), getHeight(), dividerPaint);
        }
    }

    public void setBgColor(int bgColor) {
        // Despite the name, this changes the dot colour; invalidate makes onDraw repaint with it.
        dividerPaint.setColor(bgColor);
        invalidate();
    }
}
