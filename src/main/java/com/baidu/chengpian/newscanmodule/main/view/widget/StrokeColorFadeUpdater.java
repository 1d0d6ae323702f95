/*
 * Fade-out frame listener: copies each interpolated ARGB color from the animator into the loading
 * view's stroke paint, which draws both the border and the wave line.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.animation.ValueAnimator;

public class StrokeColorFadeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final NewScanLoadingView loadingView;

    public StrokeColorFadeUpdater(final NewScanLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        NewScanLoadingView.getStrokePaint(loadingView).setColor(color);
    }
}
