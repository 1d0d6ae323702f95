/*
 * Draws a loading indicator: a rounded border holding a scrolling sine wave with a translucent
 * fill beneath it. onMeasure stores the size and inset bounds. Each onDraw advances the wave
 * phase, rebuilds the paths, clears the layer, draws the border, fill and wave line, then
 * schedules the next frame immediately, so the view redraws continuously. showLoadingView fades
 * the paint colors in or out through the updater listeners, which only change the paints and rely
 * on that redraw.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class NewScanLoadingView extends View {

    public Paint fillPaint;
    public Paint strokePaint;

    public Paint clearPaint;


    /**
     * The default fill is white at alpha 0x26 (about 15%). Both colors are also the fade-in
     * targets of showLoadingView.
     */
    public int fillColor = Color.parseColor("#26ffffff");
    public int strokeColor = Color.parseColor("#ffffff");

    public Path  fillPath;
    public Path  strokePath;
    public int  height = 0;
    public int  width = 0;
    public RectF bounds = new RectF();

    /**
     * When false, frames still advance the phase and reschedule, but nothing is drawn.
     */
    public boolean animating = true;
    /**
     * Horizontal phase of the wave in pixels, advanced 1.5 per frame and wrapped in onDraw.
     */
    public float waveOffset = 0;

    public NewScanLoadingView(Context context) {
        super(context);
        initPaints();
    }

    public NewScanLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public NewScanLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 供颜色动画使用的填充画笔
     */
    public static Paint getFillPaint(NewScanLoadingView view) {
        return view.fillPaint;
    }

    /**
     * 供颜色动画使用的描边画笔
     */
    public static Paint getStrokePaint(NewScanLoadingView view) {
        return view.strokePaint;
    }

    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(fillColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(2);

        clearPaint = new Paint();

        fillPath = new Path();
        strokePath = new Path();

        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public final void updateBounds() {
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        // Inset by 1 px, half the 2 px stroke width, so the border's stroke is not clipped at the
        // view edges.
        bounds.left = 1;
        bounds.top = 1;
        bounds.right = width - 1;
        bounds.bottom = height - 1;
    }

    /**
     * 构建波形路径及其下方的填充区域
     */
    public final void buildWavePath() {
        fillPath.reset();
        strokePath.reset();

        for (int x = 0; x < width; ++x) {
            // Sine with amplitude height/10 (integer division) and three half-periods across the
            // width, on a baseline at height/1.5 that rises 0.17 px per px to the right. For
            // example, height 150 gives amplitude 15 and baseline 100.
            float y = (float) ((float) (height / 10) * Math.sin((waveOffset + x) * (3 * Math.PI) / width) + height / 1.5 - x * 0.17);
            if (x == 0) {
                fillPath.moveTo(x, y);
                strokePath.moveTo(x,y);
            }
            fillPath.quadTo(x, y, x + 1, y);
            strokePath.quadTo(x, y, x + 1, y);
        }
        // Only the fill path runs down to the bottom edge and closes, so it covers the area under
        // the wave; the stroke path stays an open line.
        fillPath.lineTo(width, height - 1);
        fillPath.lineTo(0, height - 1);
        fillPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        waveOffset += 1.5f;
        // The wave's period in x is 2/3 of the width, so wrapping here keeps the shape continuous.
        // For example, width 300 wraps at 200.
        if (waveOffset >= width * (2.0 / 3.0)) {
            waveOffset = 0;
        }
        refreshView(canvas);
        // Zero delay requests the next frame at once, which drives the wave.
        postInvalidateDelayed(0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBounds();
    }

    public void refreshView(Canvas canvas) {
        if (!animating || canvas == null) {
            return;
        }

        buildWavePath();

        // CLEAR erases the previous frame to transparent before redrawing.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(clearPaint);

        canvas.drawRoundRect(bounds, 6, 6, strokePaint);
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(strokePath, strokePaint);
    }

    public void setLoadingAnimation(boolean animate) {
        animating = animate;
    }

    /**
     * Stores the colors as targets for later fades and applies them at once.
     */
    public void setLoadingColor(final int fillColor, final int strokeColor) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        fillPaint.setColor(fillColor);
        strokePaint.setColor(strokeColor);
    }

    public void showLoadingView(boolean show) {
        if (show) {
            // Fades from 0 (fully transparent) to the stored colors over 100 ms. Each call starts
            // new animators without cancelling earlier ones.
            ValueAnimator fillColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, fillColor);
            fillColorAnimator.addUpdateListener(new FillColorUpdater(this));
            ValueAnimator strokeColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, strokeColor);
            strokeColorAnimator.addUpdateListener(new StrokeColorUpdater(this));
            fillColorAnimator.setDuration(100);
            strokeColorAnimator.setDuration(100);
            fillColorAnimator.start();
            strokeColorAnimator.start();

        } else {
            // Reverse fade to transparent 0. The stored color fields keep their values for the
            // next show.
            ValueAnimator fillColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fillColor, 0);
            fillColorAnimator.addUpdateListener(new FillColorFadeUpdater(this));
            ValueAnimator strokeColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), strokeColor, 0);
            strokeColorAnimator.addUpdateListener(new StrokeColorFadeUpdater(this));
            fillColorAnimator.setDuration(100);
            strokeColorAnimator.setDuration(100);
            fillColorAnimator.start();
            strokeColorAnimator.start();
        }
    }
}
