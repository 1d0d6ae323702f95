package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.graphics.Paint;
import android.view.ViewGroup;

/**
 * Shades the margins around each view.
 */
public class MarginLayer extends ViewLayer {

    public final Paint mFill = new Paint();

    public MarginLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mFill.setColor(0x55FF8800);
        canvas.drawRect(rect.left, rect.top - lp.topMargin, rect.right, rect.top, mFill);
        canvas.drawRect(rect.left, rect.bottom, rect.right, rect.bottom + lp.bottomMargin, mFill);
        canvas.drawRect(rect.left - lp.leftMargin, rect.top, rect.left, rect.bottom, mFill);
        canvas.drawRect(rect.right, rect.top, rect.right + lp.rightMargin, rect.bottom, mFill);
    }
}
