/*
 * Adapts a ValueAnimator to ExternalLinkActivity: on every animation frame it passes the stored
 * activity, its fixed index and the animator to ExternalLinkActivity.updateCollapseHeightFrom.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.animation.ValueAnimator;

public final class ExternalLinkIndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExternalLinkActivity activity;
    /**
     * Set once at construction and passed unchanged on every frame.
     */
    public final int index;

    public ExternalLinkIndexedUpdateListener(ExternalLinkActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ExternalLinkActivity.updateCollapseHeightFrom(activity, index, animation);
    }
}
