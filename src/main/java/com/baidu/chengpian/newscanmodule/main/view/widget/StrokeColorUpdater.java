/*
 * Fade-in frame listener: copies each interpolated ARGB color from the animator into the loading
 * view's stroke paint, used for the border and the wave line.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.animation.ValueAnimator;

public class StrokeColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final NewScanLoadingView loadingView;

    public StrokeColorUpdater(final NewScanLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        NewScanLoadingView.getStrokePaint(loadingView).setColor(color);
    }
}
