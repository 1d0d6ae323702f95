package com.baidu.chengpian.h5module.view.widget;

import android.animation.Animator;
import android.view.View;

final class HideAnimatorListener implements Animator.AnimatorListener {
    private final SearchFilterBodyNew body;

    public HideAnimatorListener(SearchFilterBodyNew body) {
        this.body = body;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * GONE is set only once the height reaches zero, so the collapse stays on screen. A cancel
     * also ends here, so the panel still hides.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        body.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
