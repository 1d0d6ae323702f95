/*
 * Shows one bitmap centred in the view at its own pixel size, unscaled. setBitmap stores it and
 * requests a redraw.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class CameraClipBgView extends View {

    public Bitmap bitmap;

    public CameraClipBgView(Context context) {
        this(context, null);
    }

    public CameraClipBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraClipBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 如果剪切背景图片
        if (bitmap != null) {
            // The offsets go negative when the bitmap is larger than the view, so it overflows
            // evenly on both sides.
            canvas.drawBitmap(bitmap, getWidth() / 2 - bitmap.getWidth() / 2,
                    getHeight() / 2 - bitmap.getHeight() / 2, null);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // postInvalidate may be called off the UI thread; passing null leaves the view blank on
        // the next pass.
        postInvalidate();
    }

}
