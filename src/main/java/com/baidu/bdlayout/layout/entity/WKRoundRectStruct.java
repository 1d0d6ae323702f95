/*
 * Holds a rounded rectangle's bounds and corner radii plus the paint settings used to draw it, all
 * public fields set once by the constructor. isPaintEqual compares only the paint settings against
 * another rounded rectangle; the bounds and radii play no part.
 */
package com.baidu.bdlayout.layout.entity;

import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;

public class WKRoundRectStruct extends WKMetaStruct {
    public RectF rectF;
    public PathEffect paintPathEffect;
    public int paintColor;
    public float paintStrokeWidth;
    public Paint.Style paintStyle;
    /**
     * The radii are passed after the rectangle and are never consulted by isPaintEqual, so two
     * shapes with different radii can still match.
     */
    public float rx;
    public float ry;

    public WKRoundRectStruct(PathEffect paintPathEffect, int paintColor, float paintStrokeWidth, Paint.Style paintStyle, RectF rectF, float rx, float ry) {
        this.paintPathEffect = paintPathEffect;
        this.paintColor = paintColor;
        this.paintStrokeWidth = paintStrokeWidth;
        this.paintStyle = paintStyle;

        this.rectF = rectF;
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public boolean isPaintEqual(WKMetaStruct other) {
        boolean flag = false;
        // A null path effect or style on this instance gives false, and so does an argument of any
        // other shape type, including null.
        if (other instanceof WKRoundRectStruct && paintPathEffect != null && paintStyle != null) {
            WKRoundRectStruct otherLine = (WKRoundRectStruct) other;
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

    public float getRx() {
        return rx;
    }

    public float getRy() {
        return ry;
    }
}
