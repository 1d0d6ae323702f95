/*
 * Clips a RelativeLayout and everything drawn inside it to a rounded rectangle. onMeasure records
 * the measured size. setRadius stores either one radius for all corners or four per-corner radii
 * and requests a redraw. draw builds a path from those values and clips the canvas before the
 * normal drawing. A uniform radius above zero wins over the per-corner values, and before the
 * first measure the size is zero, so the clip area is empty.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 自定义圆角布局
 */

public class CornersRelativeLayout extends RelativeLayout {

    /**
     * Filled in onMeasure; draw uses them as the bounds of the clip rectangle.
     */
    private int viewWidth;                                    // 控件宽度
    private int viewHeight;                                   // 控件高度
    private float cornerRadius;                               // 控件圆角半径
    private float topLeftRadius;                              // 控件左上角圆角半径
    private float topRightRadius;                             // 控件右上角圆角半径
    private float bottomLeftRadius;                           // 控件左下角圆角半径
    private float bottomRightRadius;                          // 控件右下角圆角半径

    public CornersRelativeLayout(Context context) {
        super(context);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置圆角半径
     * @param cornerRadius 圆角半径
     */
    public void setRadius(int cornerRadius) {
        // Stored as a float; a value of 0 or less makes draw fall back to the per-corner radii.
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /**
     * 设置圆角半径
     * @param topLeftRadius     左上角圆角半径
     * @param topRightRadius    右上角圆角半径
     * @param bottomLeftRadius  左下角圆角半径
     * @param bottomRightRadius 右下角圆角半径
     */
    public void setRadius(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        if (cornerRadius > 0) {
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW);
        } else {
            // The path takes eight values, an x and a y radius per corner, in the order top-left,
            // top-right, bottom-right, bottom-left, so each corner's radius is repeated to give a
            // circular arc.
            float[] radii = new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius };
            path.addRoundRect(rectF, radii, Path.Direction.CCW);
        }
        // Only pixels inside the path survive the super.draw that follows, so the children's
        // corners are hidden as well.
        canvas.clipPath(path);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cached after the parent's measure so draw can build the clip rectangle from the latest
        // measured size.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
