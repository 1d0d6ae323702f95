package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Shows the class of each view.
 */
public class ViewClassLayer extends ViewLayer {

    public ViewClassLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        drawLabel(canvas, view.getClass().getSimpleName(), rect);
    }
}
