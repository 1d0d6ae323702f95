/*
 * Ends the expand animation by setting the panel to VISIBLE and asking for a new layout; the other
 * animator callbacks do nothing.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.Animator;
import android.view.View;

final class ShowAnimatorListener implements Animator.AnimatorListener {
    private final SearchFilterBodyNew body;

    ShowAnimatorListener(SearchFilterBodyNew body) {
        this.body = body;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        body.setVisibility(View.VISIBLE);
        // The layout is requested again so the final height and visibility are measured together.
        body.requestLayout();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
