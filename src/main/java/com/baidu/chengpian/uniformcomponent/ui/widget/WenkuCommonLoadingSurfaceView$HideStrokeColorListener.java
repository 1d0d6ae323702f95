/*
 * Update listener for the hide fade: on each frame it copies the animated ARGB integer into the
 * surface view's stroke paint, used for the border and wave line.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.ValueAnimator;

public class WenkuCommonLoadingSurfaceView$HideStrokeColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final WenkuCommonLoadingSurfaceView loadingView;

    public WenkuCommonLoadingSurfaceView$HideStrokeColorListener(WenkuCommonLoadingSurfaceView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.loadingView.strokePaint.setColor((Integer) animation.getAnimatedValue());
    }
}
