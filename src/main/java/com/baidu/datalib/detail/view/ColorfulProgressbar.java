package com.baidu.datalib.detail.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Horizontal progress bar of an uploading file. The filled part is a two-colour gradient; while the
 * animation is on, the gradient keeps sliding along the bar to show that work goes on.
 */
public class ColorfulProgressbar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressColor1 = Color.parseColor("#FF7A00");
    private int progressColor2 = Color.parseColor("#FFB46B");
    private long max = 100L;
    private long progress;
    private boolean animation;
    private float offset;
    private ValueAnimator animator;

    public ColorfulProgressbar(Context context) {
        this(context, null);
    }

    public ColorfulProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
        if (!animation) {
            stopAnimation();
        }
    }

    public void setProgress(long progress) {
        this.progress = Math.max(0L, Math.min(progress, max));
        invalidate();
    }

    public void setMax(long max) {
        this.max = max > 0 ? max : 100L;
        invalidate();
    }

    public void startAnimation() {
        if (!animation || animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        offset = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        canvas.drawRoundRect(0f, 0f, width, height, radius, radius, backgroundPaint);
        float filled = width * progress / (float) max;
        if (filled <= 0f) {
            return;
        }
        float shift = width * offset;
        progressPaint.setShader(new LinearGradient(shift - width, 0f, shift, 0f,
                new int[]{progressColor1, progressColor2, progressColor1}, null, Shader.TileMode.REPEAT));
        canvas.drawRoundRect(0f, 0f, filled, height, radius, radius, progressPaint);
    }
}
