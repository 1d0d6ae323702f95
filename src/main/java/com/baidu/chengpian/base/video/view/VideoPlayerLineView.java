/*
 * Draws a horizontal progress line: a white track across the view with an orange played segment
 * over it, sized by progress divided by max. onSizeChanged sets the track geometry, setData stores
 * the range without redrawing, and refresh clamps the value, derives the ratio and asks onDraw to
 * repaint.
 */
package com.baidu.chengpian.base.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VideoPlayerLineView extends View {

    public float    density;
    public float    strokeWidth;

    /**
     * Pixel geometry from onSizeChanged; the track is inset by one strokeWidth at each end so the
     * round caps stay inside the view.
     */
    public float    startX;
    public float    centerY;
    public float    endX;
    public float    endY;
    public float    trackLength;

    public float    progressRatio;
    public float    progressLength;
    public float    progressEndX;
    public float    progressEndY;

    public int      progress;
    public int      max;

    public Paint    paint;

    public VideoPlayerLineView(Context context) {
        this(context, null);
    }

    public VideoPlayerLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        strokeWidth = 2 * density;  //线的宽度
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置线宽
        paint.setStrokeWidth(strokeWidth);
        // 设置样式
        paint.setStyle(Paint.Style.FILL);
        // 设置抗锯齿
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawLine(startX, centerY, endX, endY, paint);

        // 当进度比为0时，不需要绘制
        if (progressRatio == 0) {
            return;
        }

        // 画已播放的进度线
        progressLength = trackLength * progressRatio;
        // progressLength is measured from the inset start, so adding strokeWidth (equal to startX)
        // gives the absolute end; e.g. width 200 at density 2 gives trackLength 192, and ratio 0.5
        // ends at 100.
        progressEndX = progressLength + strokeWidth;

        paint.setColor(Color.parseColor("#FF753A"));
        canvas.drawLine(startX, centerY, progressEndX, progressEndY, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        startX = strokeWidth;
        centerY = getHeight() / 2;
        endX = getWidth() - strokeWidth;
        endY = centerY;

        progressEndX = startX;
        progressEndY = centerY;

        trackLength = getWidth() - 2 * strokeWidth;
    }

    /**
     * Clamps into 0..max, so with max 60 a value of 75 becomes 60 and the ratio 1, then schedules
     * a redraw.
     */
    public void refresh(int progress) {
        if (progress < 0) progress = 0;
        if (progress > max) progress = max;
        this.progress = progress;
        progressRatio = (1.0F * progress) / max;
        invalidate();
    }

    /**
     * Nothing is redrawn and no ratio is computed here, so the screen only changes on the next
     * refresh; a negative max becomes 1.
     */
    public void setData(int max, int progress) {
        if (max < 0) max = 1;
        if (progress > max) progress = max;
        this.max = max;
        this.progress = progress;
    }
}
