package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Shows the resource name of each view's id.
 */
public class ViewIdLayer extends ViewLayer {

    public ViewIdLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        if (view.getId() == View.NO_ID) {
            return;
        }
        try {
            drawLabel(canvas, view.getResources().getResourceEntryName(view.getId()), rect);
        } catch (Exception e) {
            drawLabel(canvas, "0x" + Integer.toHexString(view.getId()), rect);
        }
    }
}
