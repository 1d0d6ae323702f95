/*
 * Runs once after the first layout in card mode and then unregisters itself. It reads measured
 * sizes into the header's shared public fields and builds the fortune plus-text animation set. The
 * heights it stores are what scrolling, snapping and the card fade in the header view depend on.
 * Until it runs, those fields stay 0 and animatorSet stays null.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.baidu.chengpian.uniformcomponent.R;

public class CommonH5HeaderView$GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CommonH5HeaderView headerView;

    public CommonH5HeaderView$GlobalLayoutListener(CommonH5HeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onGlobalLayout() {
        headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        headerView.cardRight = headerView.cardLayout.getRight();
        // The expanded measured height becomes the maximum, and the minimum is the title bar
        // height plus the status-bar top padding. For example, max 300 and min 150 give mid 225
        // and range 150.
        headerView.headerMaxHeight = headerView.getMeasuredHeight();
        headerView.headerMinHeight = headerView.getResources().getDimensionPixelSize(R.dimen.common_title_height) + headerView.statusBarHeight;
        headerView.midHeight = (headerView.headerMaxHeight + headerView.headerMinHeight) / 2;
        headerView.scrollRange = headerView.headerMaxHeight - headerView.headerMinHeight;

        // Vertical distance from the plus text up to the fortune text, less 10 px. If it is not
        // positive, 35 is used instead; tops of 60 and 20 give 30.
        int startTranY = headerView.fortuneText.getTop() - headerView.fortunePlusText.getTop() - 10;
        // X and Y both run from 0 to 0, holding the plus text in place while it fades in.
        headerView.translationXAnimator = ObjectAnimator
                .ofFloat(headerView.fortunePlusText, "translationX", 0, 0);
        headerView.translationYAnimator = ObjectAnimator
                .ofFloat(headerView.fortunePlusText, "translationY", 0, 0);
        headerView.alphaInAnimator = ObjectAnimator
                .ofFloat(headerView.fortunePlusText, "alpha", 0,
                        1.0f);
        headerView.alphaOutAnimator = ObjectAnimator
                .ofFloat(headerView.fortunePlusText, "alpha", 1.0f,
                        0);
        headerView.translationXOutAnimator = ObjectAnimator
                .ofFloat(headerView.fortunePlusText, "translationX", 0, -10);
        headerView.translationYOutAnimator = ObjectAnimator
                .ofFloat(headerView.fortunePlusText, "translationY", 0,
                        startTranY > 0 ? startTranY : 35);
        headerView.animatorSet = new AnimatorSet();
        // With after(), the three out animators start together only once the fade-in and both hold
        // animators end. The text therefore fades in, then drifts left and up while fading out.
        headerView.animatorSet.play(headerView.alphaOutAnimator).with(headerView.translationXOutAnimator).with(headerView.translationYOutAnimator)
                .after(headerView.alphaInAnimator).after(headerView.translationXAnimator)
                .after(headerView.translationYAnimator);
        // The duration and interpolator apply to every child, so each phase lasts 400 ms.
        headerView.animatorSet.setDuration(400).setInterpolator(new DecelerateInterpolator());
    }
}
