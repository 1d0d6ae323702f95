/*
 * Drives a RoundProgressBar from a ValueAnimator: each frame stores the animated value as the
 * bar's progress angle, reports it as a percentage to any listener, and requests a redraw.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.ValueAnimator;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final RoundProgressBar progressBar;

    public ProgressUpdateListener(RoundProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Integer values; any other type throws
        // ClassCastException.
        RoundProgressBar.setProgressAngle(progressBar, (Integer) animation.getAnimatedValue());
        // The int cast truncates, so an angle of 100 gives 27.7 and reports 27, while 360 reports
        // 100.
        if (RoundProgressBar.getProgressListener(progressBar) != null) {
            // angle (0..360) to percent (0..100)
            RoundProgressBar.getProgressListener(progressBar).onProgressChanged((int) (RoundProgressBar.getProgressAngle(progressBar) / 3.6));
        }
        // invalidate runs whether or not a listener is set, so the new angle is always repainted.
        progressBar.invalidate();
    }
}
