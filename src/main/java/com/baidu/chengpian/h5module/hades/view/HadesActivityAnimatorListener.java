/*
 * Forwards every update frame of a ValueAnimator to HadesBaseActivity.invokeUpdateLoadingMessage,
 * together with the activity, view list and position fixed at construction.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.animation.ValueAnimator;

import java.util.List;

public final class HadesActivityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final HadesBaseActivity activity;
    public final List views;
    public final int position;

    /**
     * All three arguments are kept as given and reused for every frame the animator emits.
     */
    public HadesActivityAnimatorListener(HadesBaseActivity activity, List views, int position) {
        super();
        this.activity = activity;
        this.views = views;
        this.position = position;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        HadesBaseActivity.invokeUpdateLoadingMessage(activity, views, position, animator);
    }
}
