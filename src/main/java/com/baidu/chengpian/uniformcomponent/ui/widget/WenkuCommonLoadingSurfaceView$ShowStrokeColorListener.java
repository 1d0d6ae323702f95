/*
 * Update listener for the show fade: on each frame it copies the animated ARGB integer into the
 * surface view's stroke paint, used for the border and wave line.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.ValueAnimator;

public class WenkuCommonLoadingSurfaceView$ShowStrokeColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final WenkuCommonLoadingSurfaceView loadingView;

    public WenkuCommonLoadingSurfaceView$ShowStrokeColorListener(WenkuCommonLoadingSurfaceView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.loadingView.strokePaint.setColor((Integer) animation.getAnimatedValue());
    }
}
