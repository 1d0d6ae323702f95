/*
 * Fade-in frame listener: copies each interpolated ARGB color from the animator into the loading
 * view's fill paint.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.animation.ValueAnimator;

public class FillColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final NewScanLoadingView loadingView;

    public FillColorUpdater(NewScanLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value comes from an ArgbEvaluator, so it unboxes to a packed color int.
        int color = (int) animation.getAnimatedValue();
        NewScanLoadingView.getFillPaint(loadingView).setColor(color);
    }
}
