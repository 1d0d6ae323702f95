package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Shows the size of the bitmap each image view shows.
 */
public class BitmapSizeLayer extends ViewLayer {

    public BitmapSizeLayer(Context context) {
        super(context);
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        if (!(view instanceof ImageView)) {
            return;
        }
        Drawable drawable = ((ImageView) view).getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            drawLabel(canvas, ((BitmapDrawable) drawable).getBitmap().getWidth() + "x"
                    + ((BitmapDrawable) drawable).getBitmap().getHeight(), rect);
        } else if (drawable != null) {
            drawLabel(canvas, drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight(), rect);
        }
    }
}
