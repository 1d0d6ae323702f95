/*
 * Animator listener that hides the owning fragment's footer once an animation finishes; the start,
 * cancel and repeat events are ignored.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.animation.Animator;
import android.view.View;

public class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final CommonHadesH5Fragment owner;

    public HideOnAnimationEndListener(CommonHadesH5Fragment owner) {
        this.owner = owner;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // GONE, so the footer also stops taking layout space.
        this.owner.footerView.setVisibility(View.GONE);
    }

    /**
     * Nothing is needed here, because after a cancel the framework still calls onAnimationEnd, so
     * the footer is hidden then too.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }
}
