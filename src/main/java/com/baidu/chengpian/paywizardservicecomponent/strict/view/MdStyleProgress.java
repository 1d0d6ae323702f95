package com.baidu.chengpian.paywizardservicecomponent.strict.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.baidu.chengpian.paywizardservicecomponent.R;

/**
 * 支付结果进度圈：加载时转动的圆弧，成功时画圆圈和对勾，失败时画圆圈和叉
 */
public class MdStyleProgress extends View {

    /** 加载中 */
    public static final int STATUS_LOADING = 1;
    /** 成功 */
    public static final int STATUS_SUCCESS = 4;
    /** 失败 */
    public static final int STATUS_FAIL = 8;

    private static final int DEFAULT_COLOR = Color.parseColor("#FF3D7BF7");
    private static final int FAIL_COLOR = Color.parseColor("#FFE84A4A");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Path markPath = new Path();

    private int progressColor;
    private float progressWidth;
    private float radius;

    private int status = STATUS_LOADING;
    /** 加载时圆弧的起始角度 */
    private float startAngle;
    /** 结果动画的进度，0到1 */
    private float resultProgress = 1f;

    private ValueAnimator loadingAnimator;
    private ValueAnimator resultAnimator;

    public MdStyleProgress(Context context) {
        this(context, null);
    }

    public MdStyleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MdStyleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MdStyleProgress);
        progressColor = array.getColor(R.styleable.MdStyleProgress_progress_color, DEFAULT_COLOR);
        progressWidth = array.getDimension(R.styleable.MdStyleProgress_progress_width, 3 * density);
        radius = array.getDimension(R.styleable.MdStyleProgress_radius_progress, 24 * density);
        array.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(progressWidth);
        startLoading();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        if (status != STATUS_LOADING && loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        invalidate();
    }

    /**
     * 播放成功动画：画出完整圆圈和对勾
     */
    public void startAnima() {
        setStatus(STATUS_SUCCESS);
        playResult();
    }

    /**
     * 播放失败动画：画出完整圆圈和叉
     */
    public void failAnima() {
        setStatus(STATUS_FAIL);
        playResult();
    }

    private void startLoading() {
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f);
        loadingAnimator.setDuration(1000L);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        loadingAnimator.start();
    }

    private void playResult() {
        if (resultAnimator != null) {
            resultAnimator.cancel();
        }
        resultAnimator = ValueAnimator.ofFloat(0f, 1f);
        resultAnimator.setDuration(500L);
        resultAnimator.addUpdateListener(animation -> {
            resultProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        resultAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (2 * radius + 2 * progressWidth);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        if (resultAnimator != null) {
            resultAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(radius, Math.min(cx, cy) - progressWidth);
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        if (status == STATUS_LOADING) {
            paint.setColor(progressColor);
            canvas.drawArc(arcRect, startAngle, 270f, false, paint);
            return;
        }
        boolean success = status == STATUS_SUCCESS;
        paint.setColor(success ? progressColor : FAIL_COLOR);
        canvas.drawArc(arcRect, -90f, 360f * resultProgress, false, paint);
        markPath.reset();
        if (success) {
            markPath.moveTo(cx - r * 0.45f, cy);
            markPath.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            markPath.lineTo(cx + r * 0.5f, cy - r * 0.3f);
        } else {
            float d = r * 0.35f;
            markPath.moveTo(cx - d, cy - d);
            markPath.lineTo(cx + d, cy + d);
            markPath.moveTo(cx + d, cy - d);
            markPath.lineTo(cx - d, cy + d);
        }
        if (resultProgress >= 1f) {
            canvas.drawPath(markPath, paint);
        }
    }
}
