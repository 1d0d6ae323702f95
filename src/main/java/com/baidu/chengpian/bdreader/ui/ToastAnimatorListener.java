/*
 * Controls the toast's visibility around the fade: it is made opaque and visible when the
 * animation starts, and hidden and detached from its parent when it ends.
 */
package com.baidu.chengpian.bdreader.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class ToastAnimatorListener implements Animator.AnimatorListener {

    private final FinishReadOneArticleToastView toastView;

    public ToastAnimatorListener(FinishReadOneArticleToastView toastView) {
        this.toastView = toastView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        toastView.setAlpha(1);
        toastView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        toastView.setVisibility(View.INVISIBLE);
        // The parent is null if the view was never attached or was already removed, and then the
        // cast and removal are skipped.
        if (toastView.getParent() != null) {
            ((ViewGroup)toastView.getParent()).removeView(toastView);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
