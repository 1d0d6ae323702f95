/*
 * Holds an oval's bounding rectangle plus the paint settings used to draw it, all public fields
 * set by the constructor. isPaintEqual compares only the paint settings against another oval and
 * never looks at the rectangle.
 */
package com.baidu.bdlayout.layout.entity;

import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;

public class WKOvalStruct extends WKMetaStruct {
    /**
     * The constructor stores the passed reference, so later changes made to that RectF through
     * another reference show up here.
     */
    public RectF rectF;
    public PathEffect paintPathEffect;
    public int paintColor;
    public float paintStrokeWidth;
    public Paint.Style paintStyle;

    public WKOvalStruct(PathEffect paintPathEffect, int paintColor, float paintStrokeWidth, Paint.Style paintStyle, RectF rectF) {
        this.paintPathEffect = paintPathEffect;
        this.paintColor = paintColor;
        this.paintStrokeWidth = paintStrokeWidth;
        this.paintStyle = paintStyle;

        this.rectF = rectF;
    }

    @Override
    public boolean isPaintEqual(WKMetaStruct other) {
        boolean flag = false;
        // Only another WKOvalStruct can match, so a line or rounded rectangle with identical paint
        // still yields false. A null path effect or style on this oval also gives false.
        if (other instanceof WKOvalStruct && paintPathEffect != null && paintStyle != null) {
            WKOvalStruct otherLine = (WKOvalStruct) other;
            flag = paintPathEffect.equals(otherLine.getPaintPathEffect()) && paintColor == otherLine.getPaintColor() && paintStrokeWidth == otherLine.getPaintStrokeWidth() && paintStyle.equals(otherLine.getPaintStyle());
        }
        return flag;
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

    public RectF getRectF() {
        return rectF;
    }
}
