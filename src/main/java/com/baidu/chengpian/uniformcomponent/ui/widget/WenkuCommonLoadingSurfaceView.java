/*
 * Animated loading placeholder drawn on its own transparent surface: a rounded border and a
 * sideways-scrolling sine wave with the area below it filled. surfaceCreated starts a RenderThread
 * that advances phase and calls refreshView in a loop. refreshView clears the canvas, rebuilds the
 * wave paths from phase and the size cached by onMeasure, and posts the frame. The loop ends once
 * running is cleared by surfaceDestroyed or destroyLoadingView, and loadingAnimation pauses
 * drawing while the loop keeps going.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

public class WenkuCommonLoadingSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public Paint clearPaint;

    public Paint fillPaint;
    public int fillColor = Color.parseColor("#26c1c1c1");
    public Paint strokePaint;
    public int strokeColor = Color.parseColor("#c1c1c1");
    public RectF borderRect = new RectF();

    public int viewHeight, viewWidth; //view 宽高
    /**
     * Read by the render loop on every pass; setting it false lets RenderThread.run return after
     * its current frame.
     */
    public boolean running = true; //是否运行
    public boolean loadingAnimation = true; //是否循环动画

    public SurfaceHolder surfaceHolder;
    public RenderThread renderThread;

    public Path fillPath, strokePath;
    public float phase = 0;

    public WenkuCommonLoadingSurfaceView(Context context) {
        super(context);
        initPaints();
    }

    public WenkuCommonLoadingSurfaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public WenkuCommonLoadingSurfaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // Placing the surface on top with a transparent format lets pixels that are not drawn show
        // what lies behind the view.
        setZOrderOnTop(true);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);

        clearPaint = new Paint();
        // CLEAR mode wipes every pixel to transparent, so each frame starts empty instead of
        // drawing over the previous one.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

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

        fillPath = new Path();
        strokePath = new Path();
    }

    public final void updateBounds() {
        // This is the measured size, set by onMeasure; while viewWidth is 0 the
        // wave loop adds no points.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        borderRect.left = 1;
        borderRect.top = 1;
        borderRect.right = viewWidth - 1;
        borderRect.bottom = viewHeight - 1;
    }

    public final void updateWavePath() {
        fillPath.reset();
        strokePath.reset();
        // The sine covers 1.5 periods across the width, with amplitude viewHeight/10 (integer
        // division), centred at two thirds of the height and rising 0.17 pixels per column; for
        // height 60, width 90 and phase 0, the point at i = 15 is 6 + 40 - 2.55 = 43.45.
        for (int i = 0; i < viewWidth; i += 1) {
            double y = (viewHeight / 10) * Math.sin(((float) i + phase) * (3 * Math.PI) / viewWidth) + viewHeight / 1.5
                    + i * (-0.17);
            if (i == 0) {
                fillPath.moveTo(i, (float) y);
                strokePath.moveTo(i, (float) y);
            }
            // Each segment starts at the previous end point and ends one pixel further right at
            // the new height.
            fillPath.quadTo(i, (float) y, i + 1, (float) y);
            strokePath.quadTo(i, (float) y, i + 1, (float) y);
        }
        // Only the fill path is closed down to the bottom corners, so the area under the wave is
        // filled while strokePath stays an open line.
        fillPath.lineTo(viewWidth, viewHeight);
        fillPath.lineTo(0, viewHeight);
        fillPath.close();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBounds();
    }

    public void refreshView() {
        try {
            if (running && surfaceHolder != null && loadingAnimation) {
                Canvas drawCanvas = surfaceHolder.lockCanvas();
                // A null canvas means the surface is not available; the frame is then skipped and
                // the loop tries again on its next pass.
                if (drawCanvas != null) {
                    //清空画布
                    drawCanvas.drawPaint(clearPaint);
                    //进行新的绘制
                    updateWavePath();
                    drawCanvas.drawRoundRect(borderRect, 4, 4, strokePaint);

                    drawCanvas.drawPath(fillPath, fillPaint);
                    drawCanvas.drawPath(strokePath, strokePaint);

                    //提交新的绘制内容
                    surfaceHolder.unlockCanvasAndPost(drawCanvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLoadingAnimation(boolean loadingAnimation) {
        this.loadingAnimation = loadingAnimation;
    }

    public void setLoadingColor(int fillColor, int strokeColor) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        fillPaint.setColor(fillColor);
        strokePaint.setColor(strokeColor);
    }

    /**
     * Removing the callback keeps a later surface creation from starting a new RenderThread;
     * clearing running ends the current one.
     */
    public void destroyLoadingView() {
        running = false;
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        renderThread = null;
    }

    public void showLoadingView(boolean needShow) {
        ValueAnimator animator;
        if (needShow) {
            // Colour 0 is fully transparent, so showing fades each paint from invisible to its
            // stored colour over 100 ms; the stored fields are not changed, so a show after a hide
            // restores them.
            animator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, fillColor);
            animator.addUpdateListener(new WenkuCommonLoadingSurfaceView$ShowFillColorListener(this));
            ValueAnimator animator2 = ValueAnimator.ofObject(new ArgbEvaluator(), 0, strokeColor);
            animator2.addUpdateListener(new WenkuCommonLoadingSurfaceView$ShowStrokeColorListener(this));
            animator.setDuration(100);
            animator2.setDuration(100);
            animator.start();
            animator2.start();
        } else {
            animator = ValueAnimator.ofObject(new ArgbEvaluator(), fillColor, 0);
            animator.addUpdateListener(new WenkuCommonLoadingSurfaceView$HideFillColorListener(this));
            ValueAnimator animator2 = ValueAnimator.ofObject(new ArgbEvaluator(), strokeColor, 0);
            animator2.addUpdateListener(new WenkuCommonLoadingSurfaceView$HideStrokeColorListener(this));
            animator.setDuration(100);
            animator2.setDuration(100);
            animator.start();
            animator2.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // running is reset here because an earlier surfaceDestroyed set it false; without this the
        // new thread would exit at once.
        running = true;
        renderThread = new RenderThread();
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        renderThread = null;
    }

    public class RenderThread extends Thread {
        @Override
        public void run() {
            while (running) {
                phase += 1.5;
                // Shifting the input by two thirds of the width moves the sine argument by exactly
                // 2π, so resetting phase to 0 keeps the wave continuous; for width 90 the reset
                // comes at phase 60.
                if (phase >= viewWidth * (2.0 / 3)) {
                    phase = 0;
                }
                refreshView(); //不断刷新View
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
