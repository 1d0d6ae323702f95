/*
 * Frame listener added to the 300 ms translationY animator that WordDetailFragment.getDocList runs
 * on the top layout; it keeps the fragment that built it.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.animation.ValueAnimator;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final WordDetailFragment fragment;

    public AnimationUpdateListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
