/*
 * Implements Animator.AnimatorListener with callbacks that do nothing, keeping a reference to the
 * RoundProgressBar it was created for.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.animation.Animator;

public class EmptyAnimatorListener implements Animator.AnimatorListener {

    private final RoundProgressBar progressBar;

    public EmptyAnimatorListener(RoundProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * All four callbacks are empty, so attaching this listener leaves the animation's behavior
     * unchanged.
     */
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
