/*
 * Sets the stroke paint of a WaveLoadingView to each animated ARGB value, which fades the first
 * wave's outline in when the view is shown.
 */
package com.baidu.chengpian.importmodule.ai.voice.view;

import android.animation.ValueAnimator;

public class StrokeColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final WaveLoadingView waveLoadingView;

    public StrokeColorUpdater(WaveLoadingView waveLoadingView) {
        this.waveLoadingView = waveLoadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        waveLoadingView.strokePaint.setColor(color);
    }
}
