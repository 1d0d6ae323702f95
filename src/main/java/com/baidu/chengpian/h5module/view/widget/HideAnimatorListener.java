/*
 * Finishes the fade-out started by RecommendLoginView.hide: once the alpha animation ends or is
 * cancelled, the view is set to GONE so it no longer takes layout space.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.Animator;
import android.view.View;

public class HideAnimatorListener implements Animator.AnimatorListener {
    public final RecommendLoginView recommendLoginView;

    public HideAnimatorListener(RecommendLoginView recommendLoginView) {
        this.recommendLoginView = recommendLoginView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        recommendLoginView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancelling also sets GONE, so an interrupted fade does not leave the view in the layout.
        recommendLoginView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
