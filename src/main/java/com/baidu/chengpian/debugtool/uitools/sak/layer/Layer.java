package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One inspection drawing over the activity. It draws only while enabled.
 */
public abstract class Layer extends View {

    public boolean mEnable;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float mDensity;

    public Layer(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.RED);
        mTextPaint.setTextSize(9 * mDensity);
        setVisibility(GONE);
    }

    public void enable(boolean enable) {
        mEnable = enable;
        setVisibility(enable ? VISIBLE : GONE);
        invalidate();
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** The activity root the layer describes: the decor view that holds the layer root. */
    public View getTargetRoot() {
        View root = getParent() instanceof View ? (View) getParent() : null;
        return root != null && root.getParent() instanceof View ? (View) root.getParent() : null;
    }

    public int dp(float value) {
        return (int) (value * mDensity + 0.5f);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (mEnable) {
            onDrawLayer(canvas);
        }
    }

    public abstract void onDrawLayer(Canvas canvas);
}
