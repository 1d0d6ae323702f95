/*
 * Bundles a Canvas, an integer offset Point and a WKBitmapStruct so they travel together as one
 * drawing context. The offset can be read raw or converted from dip to pixels for a given Context.
 */
package com.baidu.bdlayout.layout.entity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class WKGContext {

    public Canvas mCanvas;
    /**
     * Shared by reference: getOffset returns this same Point, so changing it moves both the raw
     * and the converted offsets. A null offset makes every offset getter throw.
     */
    public Point mOffset;
    public WKBitmapStruct mBitmapStruct;

    public WKGContext(Canvas canvas, Point offset, WKBitmapStruct struct) {
        this.mCanvas = canvas;
        this.mOffset = offset;
        mBitmapStruct = struct;
    }

    public WKBitmapStruct getBitmapStruct() {
        return this.mBitmapStruct;
    }

    public Canvas getCanvas() {
        return this.mCanvas;
    }

    public int getLeftOffset() {
        return mOffset.x;
    }

    /**
     * Passes mOffset.x through DensityUtils2.dipToPx with the caller's Context; getLeftOffset
     * returns the same value unconverted.
     */
    public int getLeftOffsetPx(Context context) {
        return DensityUtils2.dipToPx(context, mOffset.x);
    }

    public Point getOffset() {
        return this.mOffset;
    }

    public int getTopOffset() {
        return this.mOffset.y;
    }

    public int getTopOffsetPx(Context context) {
        return DensityUtils2.dipToPx(context, mOffset.y);
    }

}
