package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.graphics.Paint;

/**
 * Shades the padding of each view.
 */
public class PaddingLayer extends ViewLayer {

    public final Paint mFill = new Paint();

    public PaddingLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        mFill.setColor(0x5500AA00);
        canvas.drawRect(rect.left, rect.top, rect.right, rect.top + view.getPaddingTop(), mFill);
        canvas.drawRect(rect.left, rect.bottom - view.getPaddingBottom(), rect.right, rect.bottom, mFill);
        canvas.drawRect(rect.left, rect.top, rect.left + view.getPaddingLeft(), rect.bottom, mFill);
        canvas.drawRect(rect.right - view.getPaddingRight(), rect.top, rect.right, rect.bottom, mFill);
    }
}
