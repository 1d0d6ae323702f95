package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round count-down bar: a ring whose arc grows from 0 to 360 degrees over the count-down time,
 * reporting the percentage as it goes and telling the listener when it has run out.
 */
public class RoundProgressBar extends View {

    public interface ProgressListener {
        void onProgressChanged(int percent);

        void onFinish();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private long countDownTimeInMillis = 3000L;
    private int progressAngle;
    private boolean finished;
    private ValueAnimator animator;
    private ProgressListener progressListener;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    public static void setFinished(RoundProgressBar bar, boolean finished) {
        bar.finished = finished;
    }

    public static ValueAnimator getAnimator(RoundProgressBar bar) {
        return bar.animator;
    }

    public static ProgressListener getProgressListener(RoundProgressBar bar) {
        return bar.progressListener;
    }

    public static void setProgressAngle(RoundProgressBar bar, int angle) {
        bar.progressAngle = angle;
    }

    public static int getProgressAngle(RoundProgressBar bar) {
        return bar.progressAngle;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCountDownTimeInMillis(long millis) {
        this.countDownTimeInMillis = millis;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Starts counting down from an empty ring; a running count-down starts over. */
    public void start() {
        stop();
        finished = false;
        progressAngle = 0;
        animator = ValueAnimator.ofInt(0, 360);
        animator.setDuration(countDownTimeInMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.addListener(new EmptyAnimatorListener(this));
        animator.start();
        postDelayed(new ProgressFinishTask(this), countDownTimeInMillis);
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth() / 2;
        arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcBounds, 0, 360, false, ringPaint);
        canvas.drawArc(arcBounds, -90, progressAngle, false, progressPaint);
    }
}
