/*
 * Animator listener that sets the footer seek-bar layout to GONE when the animation finishes;
 * start, cancel and repeat do nothing.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.animation.Animator;
import android.view.View;

public class HideOnAnimationEndListener implements Animator.AnimatorListener {
    private final CommonHadesH5Activity activity;

    public HideOnAnimationEndListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // none
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // If the layout is null, the end event is ignored.
        if (activity.footerSeekBarLayout != null) {
            activity.footerSeekBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A cancelled Android animator still reaches onAnimationEnd, so the layout is hidden then too.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        // none
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // none
    }
}
