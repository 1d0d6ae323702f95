/*
 * Sets the stroke paint of a WaveLoadingView to each animated ARGB value, which fades the first
 * wave's outline out when the view is hidden.
 */
package com.baidu.chengpian.importmodule.ai.voice.view;

import android.animation.ValueAnimator;

public class FadeStrokeColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final WaveLoadingView waveLoadingView;

    public FadeStrokeColorUpdater(WaveLoadingView waveLoadingView) {
        this.waveLoadingView = waveLoadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        waveLoadingView.strokePaint.setColor(color);
    }
}
