/*
 * Finishes a fade-out of the blur layer by removing it from layout.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 淡出动画监听
 */
public class FadeOutListener extends AnimatorListenerAdapter {
    private final TakePhotoBlurView owner;

    public FadeOutListener(TakePhotoBlurView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        TakePhotoBlurView.getBlurLayout(owner).setVisibility(View.GONE);
        // Restores alpha to 1 after hiding, so the layer is opaque when it is next shown. This
        // also runs when the fade is cancelled, because cancelling an animator ends it.
        TakePhotoBlurView.getBlurLayout(owner).setAlpha(1);
    }
}
