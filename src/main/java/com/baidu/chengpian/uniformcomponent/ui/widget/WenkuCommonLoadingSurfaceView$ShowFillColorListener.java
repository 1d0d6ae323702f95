/*
 * Update listener for the show fade: on each frame it copies the animated ARGB integer into the
 * surface view's fill paint, which the next drawn frame then uses.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.ValueAnimator;

public class WenkuCommonLoadingSurfaceView$ShowFillColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final WenkuCommonLoadingSurfaceView loadingView;

    public WenkuCommonLoadingSurfaceView$ShowFillColorListener(WenkuCommonLoadingSurfaceView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.loadingView.fillPaint.setColor((Integer) animation.getAnimatedValue());
    }
}
