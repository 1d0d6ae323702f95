package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the text colour of each text view.
 */
public class TextColorLayer extends ViewLayer {

    public TextColorLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        if (view instanceof TextView) {
            drawLabel(canvas, String.format("#%08X", ((TextView) view).getCurrentTextColor()), rect);
        }
    }
}
