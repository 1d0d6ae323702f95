package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Draws a grid of lines every 8 dp over the screen.
 */
public class GridLayer extends Layer {

    public static final int STEP_DP = 8;

    public GridLayer(Context context) {
        super(context);
        mPaint.setColor(0x40FF0000);
    }

    @Override
    public void onDrawLayer(Canvas canvas) {
        int step = Math.max(1, dp(STEP_DP));
        for (int x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
        for (int y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }
    }
}
