package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Shows each view's width and height in dp.
 */
public class WidthHeightLayer extends ViewLayer {

    public WidthHeightLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            return;
        }
        drawLabel(canvas, Math.round(view.getWidth() / mDensity) + "x" + Math.round(view.getHeight() / mDensity), rect);
    }
}
