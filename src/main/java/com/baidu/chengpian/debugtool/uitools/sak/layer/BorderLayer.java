package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Outlines every view.
 */
public class BorderLayer extends ViewLayer {

    public BorderLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        canvas.drawRect(rect.left, rect.top, rect.right - 1, rect.bottom - 1, mPaint);
    }
}
