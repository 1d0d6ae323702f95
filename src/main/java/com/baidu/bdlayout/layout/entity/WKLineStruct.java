/*
 * Holds a line segment's endpoints together with the paint settings used to draw it: path effect,
 * color, stroke width and style. The constructor sets every public field once, and the getters
 * read them back. isPaintEqual tells a caller whether another line uses the same paint, and it
 * ignores the endpoints.
 */
package com.baidu.bdlayout.layout.entity;

import android.graphics.Paint;
import android.graphics.PathEffect;

public class WKLineStruct extends WKMetaStruct {

    public float startX;
    public float stopX;
    public float startY;
    public float stopY;
    public PathEffect paintPathEffect;
    public int paintColor;
    public float paintStrokeWidth;
    public Paint.Style paintStyle;

    /**
     * Paint arguments come first, then the coordinates. The coordinates are taken in the order
     * startX, startY, stopX, stopY, which differs from the order the fields are declared in.
     */
    public WKLineStruct(PathEffect paintPathEffect, int paintColor, float paintStrokeWidth, Paint.Style paintStyle, float startX, float startY, float stopX, float stopY) {
        this.paintPathEffect = paintPathEffect;
        this.paintColor = paintColor;
        this.paintStrokeWidth = paintStrokeWidth;
        this.paintStyle = paintStyle;

        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStopX() {
        return stopX;
    }

    public float getStartY() {
        return startY;
    }

    public float getStopY() {
        return stopY;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public PathEffect getPaintPathEffect() {
        return paintPathEffect;
    }

    public float getPaintStrokeWidth() {
        return paintStrokeWidth;
    }

    public Paint.Style getPaintStyle() {
        return paintStyle;
    }

    @Override
    public boolean isPaintEqual(WKMetaStruct other) {
        boolean flag = false;
        // The result is false when the argument is not a line, including null. It is also false
        // when this line's path effect or style is null, even if the other line has the same
        // nulls.
        if (other instanceof WKLineStruct && paintPathEffect != null && paintStyle != null) {
            WKLineStruct otherLine = (WKLineStruct) other;
            // Stroke widths are compared with float ==, so 1.0f matches 1.0f, but NaN matches
            // nothing, not even itself.
            flag = paintPathEffect.equals(otherLine.getPaintPathEffect()) && paintColor == otherLine.getPaintColor() && paintStrokeWidth == otherLine.getPaintStrokeWidth() && paintStyle.equals(otherLine.getPaintStyle());
        }
        return flag;
    }
}
