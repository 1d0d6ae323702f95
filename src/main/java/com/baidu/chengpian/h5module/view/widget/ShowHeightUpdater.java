/*
 * Drives the expand of a SearchFilterBodyNew, mapping each frame's 0–100 progress to a height that
 * grows from zero to the given height.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;

final class ShowHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final SearchFilterBodyNew body;
    private final int height;

    ShowHeightUpdater(SearchFilterBodyNew body, int height) {
        this.body = body;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (int) animation.getAnimatedValue() / 100f;
        IntEvaluator intEvaluator = new IntEvaluator();
        // The height grows from zero: at 50 with a height of 1920, (int)(0 + 0.5 × 1920) gives
        // 960.
        body.getLayoutParams().height = intEvaluator.evaluate(fraction, 0, height);
        body.requestLayout();
    }
}
