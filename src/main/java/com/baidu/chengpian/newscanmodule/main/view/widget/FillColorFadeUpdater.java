/*
 * Fade-out frame listener: copies each interpolated ARGB color from the animator into the loading
 * view's fill paint.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.animation.ValueAnimator;

public class FillColorFadeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final NewScanLoadingView loadingView;

    public FillColorFadeUpdater(NewScanLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        // No redraw is requested here; the view's continuous redraw shows the change.
        NewScanLoadingView.getFillPaint(loadingView).setColor(color);
    }
}
