/*
 * Drives the collapse of a SearchFilterBodyNew, turning each frame's 0–100 progress into a height
 * that falls from the given start height to zero.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;

final class HideHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final SearchFilterBodyNew body;
    private final int height;

    public HideHeightUpdater(SearchFilterBodyNew body, int height) {
        this.body = body;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast only holds for an animator built with ofInt; dividing by 100f makes a 0.0–1.0
        // fraction.
        float fraction = (int) animation.getAnimatedValue() / 100f;
        IntEvaluator intEvaluator = new IntEvaluator();
        // The height runs from start to zero: at 25 with height 810, (int)(810 + 0.25 × -810)
        // gives 607.
        body.getLayoutParams().height = intEvaluator.evaluate(fraction, height, 0);
        body.requestLayout();
    }
}
