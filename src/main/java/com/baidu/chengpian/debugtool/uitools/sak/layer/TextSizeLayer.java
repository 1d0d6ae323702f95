package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the text size of each text view in sp.
 */
public class TextSizeLayer extends ViewLayer {

    public TextSizeLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        if (view instanceof TextView) {
            float scaled = view.getResources().getDisplayMetrics().scaledDensity;
            drawLabel(canvas, Math.round(((TextView) view).getTextSize() / scaled) + "sp", rect);
        }
    }
}
