package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;

import com.baidu.chengpian.debugtool.uitools.sak.utils.Utils;

/**
 * Shows the class name of the activity under the layer.
 */
public class ActivityNameLayer extends Layer {

    public ActivityNameLayer(Context context) {
        super(context);
        mTextPaint.setTextSize(12 * mDensity);
    }

    @Override
    public void onDrawLayer(Canvas canvas) {
        Activity activity = Utils.unwrapActivity(getContext());
        if (activity != null) {
            canvas.drawText(activity.getClass().getName(), dp(8), getHeight() / 2f, mTextPaint);
        }
    }
}
