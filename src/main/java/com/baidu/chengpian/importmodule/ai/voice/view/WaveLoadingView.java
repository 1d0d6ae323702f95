/*
 * Draws two filled and outlined sine waves on a translucent SurfaceView, offset from each other by
 * 130 degrees, with a height that follows an amplitude value. When the surface is created a
 * background thread starts; it eases currentAmplitude toward the target set by setAmplitude,
 * advances phase, and calls refreshView. refreshView rebuilds both wave paths from width, height,
 * amplitude and phase, then paints them. showWaveLoadingView fades the four wave paints in from
 * color 0 or out to it, using the updater listeners that write into the public Paint fields. The
 * running flag is shared with the render thread, and the loop ends when the surface is destroyed
 * or destroyWaveLoadingView clears it.
 */
package com.baidu.chengpian.importmodule.ai.voice.view;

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
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.importmodule.R;

public class WaveLoadingView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Cached by updateSize in onMeasure and read when the paths are built. The background
     * rectangle reads getWidth and getHeight directly instead.
     */
    public int height, width;

    public SurfaceHolder holder;

    public Paint fillPaint, strokePaint, backgroundPaint, clearPaint;
    public Paint secondFillPaint, secondStrokePaint;
    public Path wavePath, strokePath;
    public Path secondWavePath, secondStrokePath;

    public WaveAnimationThread renderThread;

    /**
     * These are the starting paint colors set in initPaints, and also the end or start values that
     * showWaveLoadingView animates each paint to or from.
     */
    public int fillColor = Color.parseColor("#0F1CB584");
    public int strokeColor = Color.parseColor("#FF1CB584");
    public int secondFillColor = Color.parseColor("#121CB584");
    public int secondStrokeColor = Color.parseColor("#661CB584");

    /**
     * running is the render loop's condition and a gate in refreshView. When animationEnabled is
     * false, refreshView returns before locking the canvas, so the last frame stays on screen
     * while amplitude and phase keep advancing.
     */
    public boolean running = true;
    public boolean animationEnabled = true;

    /**
     * phase is in degrees and frequency is in degrees per pixel, so 0.5 gives a 720-pixel wave
     * period. The amplitudes are in pixels, and the loop keeps them within 0 to 120.
     */
    public int phase = 0;
    public float frequency = 0.5f;
    public double targetAmplitude = 0;
    public double currentAmplitude = 0;

    /**
     * Runs one frame per iteration until running is cleared: amplitude easing, phase advance, then
     * a redraw.
     */
    public class WaveAnimationThread extends Thread {
        @Override
        public void run() {
            while (running) {
                // Ease the drawn amplitude towards the target: rise by 3, fall by 2 per frame
                if (currentAmplitude < targetAmplitude) {
                    // Snaps to the target instead of overshooting it. For example, with current 10
                    // and target 12, the next value is 12 rather than 13.
                    if (currentAmplitude + 3.0 > targetAmplitude) {
                        currentAmplitude = targetAmplitude;
                    } else {
                        currentAmplitude += 3.0;
                    }
                } else if (currentAmplitude > targetAmplitude) {
                    if (currentAmplitude - 2.0 < targetAmplitude) {
                        currentAmplitude = targetAmplitude;
                    } else {
                        currentAmplitude -= 2.0;
                    }
                }
                // setAmplitude already limits the target to 0 to 120, but the fields are public,
                // so the drawn value is clamped again.
                if (currentAmplitude > 120) {
                    currentAmplitude = 120;
                } else if (currentAmplitude < 0) {
                    currentAmplitude = 0;
                }
                // Louder input moves the wave faster
                phase += (int) ((currentAmplitude - 0) * 10 / (120) + 15);
                // Resets to exactly 0 rather than wrapping the remainder, so 350 + 20 = 370
                // becomes 0.
                if (phase >= 360) {
                    phase = 0;
                }
                refreshView();
                try {
                    // Pauses 1 ms between frames. An interrupt only prints the trace, and the loop
                    // goes on while running is true.
                    Thread.sleep(1);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public WaveLoadingView(Context context) {
        super(context);
        initPaints();
    }

    public WaveLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public WaveLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Stops the loop and detaches the surface callbacks, so a later surface creation will not
     * start a new thread. The current thread is not joined; it leaves the loop once it next checks
     * running.
     */
    public void destroyWaveLoadingView() {
        running = false;
        if (holder != null) {
            holder.removeCallback(this);
        }
        renderThread = null;
    }

    /**
     * Called from every constructor. Registering as the holder's callback lets the surface
     * lifecycle start and stop the render thread.
     */
    public final void initPaints() {
        holder = getHolder();
        holder.addCallback(this);

        clearPaint = new Paint();
        // CLEAR wipes the previous frame to transparent before the background and waves are drawn
        // again.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(fillColor);
        fillPaint.setStrokeWidth(1);

        secondFillPaint = new Paint();
        secondFillPaint.setAntiAlias(true);
        secondFillPaint.setStyle(Paint.Style.FILL);
        secondFillPaint.setStrokeJoin(Paint.Join.ROUND);
        secondFillPaint.setStrokeCap(Paint.Cap.ROUND);
        secondFillPaint.setColor(secondFillColor);
        secondFillPaint.setStrokeWidth(1);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(2);

        secondStrokePaint = new Paint();
        secondStrokePaint.setAntiAlias(true);
        secondStrokePaint.setStyle(Paint.Style.STROKE);
        secondStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        secondStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        secondStrokePaint.setColor(secondStrokeColor);
        secondStrokePaint.setStrokeWidth(2);

        wavePath = new Path();
        secondWavePath = new Path();
        strokePath = new Path();
        secondStrokePath = new Path();

        // A translucent surface lets the cleared pixels show what lies behind the view.
        holder.setFormat(PixelFormat.TRANSLUCENT);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.import_background_white));
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public final void updateSize() {
        height = getHeight();
        width = getWidth();
    }

    /**
     * For each column x, y = factor * sin((0.5x + phase)°) + height / 1.8, truncated to int.
     * factor = 5 + amplitude * sin(πx / width), so the swing is 5 px at the edges and 5 +
     * amplitude in the middle. For example, with width 400 and amplitude 60, x = 200 gives factor
     * 65. The stroke path traces only the curve, while the fill path is also closed down to the
     * bottom corners.
     */
    public final void buildWavePath() {
        wavePath.reset();
        strokePath.reset();
        for (int x = 0; x < width; x++) {
            // Amplitude peaks in the middle of the view and fades towards both edges
            double factor =
                    5 + (currentAmplitude) * Math.sin(Math.PI * x / width);
            int y = (int) (factor * Math.sin((frequency * x + phase) * Math.PI / 180) + height / 1.8);
            // Starts both paths at the first curve point instead of the origin.
            if (x == 0) {
                wavePath.moveTo(x, y);
                strokePath.moveTo(x, y);
            }
            // Each step is a one-pixel quadratic segment whose control point is its own start, so
            // it draws a flat step to the next column.
            wavePath.quadTo(x, y, x + 1, y);
            strokePath.quadTo(x, y, (x + 1), y);
        }
        // Closes the fill area along the bottom edge of the view.
        wavePath.lineTo(width, height);
        wavePath.lineTo(0, height);
        wavePath.close();
    }

    /**
     * Built the same way as buildWavePath, but the 130 degree offset places the second wave's
     * crests between those of the first.
     */
    public final void buildSecondWavePath() {
        secondWavePath.reset();
        secondStrokePath.reset();
        for (int x = 0; x < width; x++) {
            double factor =
                    5 + (currentAmplitude) * Math.sin(Math.PI * x / width);
            // Second wave is shifted by 130 degrees against the first
            int y = (int)
                    (factor * Math.sin((frequency * x + phase + 130) * Math.PI / 180) + height / 1.8);
            if (x == 0) {
                secondWavePath.moveTo(x, y);
                secondStrokePath.moveTo(x, y);
            }
            secondWavePath.quadTo(x, y, x + 1, y);
            secondStrokePath.quadTo(x, y, x + 1, y);
        }
        secondWavePath.lineTo(width, height);
        secondWavePath.lineTo(0, height);
        secondWavePath.close();
    }

    /**
     * Refreshes the cached size. Before the first measure, width is 0, so the path loops add no
     * points.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateSize();
    }

    /**
     * Called on the render thread. lockCanvas returns null when no surface is ready, and that
     * frame is skipped. Any exception is printed and swallowed so the loop keeps running. The
     * second wave is drawn last, so it sits on top of the first.
     */
    public void refreshView() {
        try {
            if (running && holder != null) {
                if (!animationEnabled) {
                    return;
                }
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawPaint(clearPaint);
                    // Paints the opaque background over the whole view under the waves on every
                    // frame.
                    canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), backgroundPaint);
                    buildWavePath();
                    buildSecondWavePath();
                    canvas.drawPath(wavePath, fillPaint);
                    canvas.drawPath(strokePath, strokePaint);
                    canvas.drawPath(secondWavePath, secondFillPaint);
                    canvas.drawPath(secondStrokePath, secondStrokePaint);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the target, clamped to 0 to 120, for example 150 becomes 120. The render thread
     * then moves the drawn amplitude toward it by 3 up or 2 down per frame.
     */
    public void setAmplitude(int progress) {
        targetAmplitude = progress;
        if (targetAmplitude < 0) {
            targetAmplitude = 0;
        } else if (targetAmplitude > 120) {
            targetAmplitude = 120;
        }
    }

    public void setWaveLoadingAnimation(boolean enabled) {
        animationEnabled = enabled;
    }

    /**
     * Starts four 100 ms ARGB animations whose updaters write directly into the wave paints.
     * Showing runs each color from 0, which is transparent black, to its configured value, no
     * matter what the paint currently holds. Hiding runs the other way.
     */
    public void showWaveLoadingView(boolean show) {
        if (show) {
            ValueAnimator animationFillColor =
                    ValueAnimator.ofObject(new ArgbEvaluator(), 0, fillColor);
            animationFillColor.addUpdateListener(new FillColorUpdater(this));

            ValueAnimator animationStrokeColor =
                    ValueAnimator.ofObject(new ArgbEvaluator(), 0, strokeColor);
            animationStrokeColor.addUpdateListener(new StrokeColorUpdater(this));

            ValueAnimator animationSecondFillColor =
                    ValueAnimator.ofObject(new ArgbEvaluator(), 0, secondFillColor);
            animationSecondFillColor.addUpdateListener(new SecondFillColorUpdater(this));

            ValueAnimator animationSecondStrokeColor =
                    ValueAnimator.ofObject(new ArgbEvaluator(), 0, secondStrokeColor);
            animationSecondStrokeColor.addUpdateListener(new SecondStrokeColorUpdater(this));

            animationFillColor.setDuration(100);
            animationStrokeColor.setDuration(100);
            animationSecondFillColor.setDuration(100);
            animationSecondStrokeColor.setDuration(100);
            animationFillColor.start();
            animationStrokeColor.start();
            animationSecondFillColor.start();
            animationSecondStrokeColor.start();
        } else {
            // When the fill paint is already 0, the waves are treated as hidden and no fade-out
            // starts.
            if (fillPaint.getColor() == 0) {
                return;
            }
            ValueAnimator animationFillColor =
                    ValueAnimator.ofObject(new ArgbEvaluator(), fillColor, 0);
            animationFillColor.addUpdateListener(new FadeFillColorUpdater(this));

            ValueAnimator animationStrokeColor =
                    ValueAnimator.ofObject(new ArgbEvaluator(), strokeColor, 0);
            animationStrokeColor.addUpdateListener(new FadeStrokeColorUpdater(this));

            ValueAnimator animationSecondFillColor =
                    ValueAnimator.ofObject(new ArgbEvaluator(), secondFillColor, 0);
            animationSecondFillColor.addUpdateListener(new FadeSecondFillColorUpdater(this));

            ValueAnimator animationSecondStrokeColor =
                    ValueAnimator.ofObject(new ArgbEvaluator(), secondStrokeColor, 0);
            animationSecondStrokeColor.addUpdateListener(new FadeSecondStrokeColorUpdater(this));

            animationFillColor.setDuration(100);
            animationStrokeColor.setDuration(100);
            animationSecondFillColor.setDuration(100);
            animationSecondStrokeColor.setDuration(100);
            animationFillColor.start();
            animationStrokeColor.start();
            animationSecondFillColor.start();
            animationSecondStrokeColor.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Each new surface gets a fresh render thread, and running is reset so the loop can run again.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
        renderThread = new WaveAnimationThread();
        renderThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        renderThread = null;
    }
}
