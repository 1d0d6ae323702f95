package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.graphics.drawable.ColorDrawable;

/**
 * Shows the colour of each plain colour background.
 */
public class BackgroundColorLayer extends ViewLayer {

    public BackgroundColorLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        if (view.getBackground() instanceof ColorDrawable) {
            drawLabel(canvas, String.format("#%08X", ((ColorDrawable) view.getBackground()).getColor()), rect);
        }
    }
}
