/*
 * Listens to the 300 ms fade that getDocList applies to the head info layout and sets that layout
 * GONE when the fade ends.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.view.View;
import android.view.animation.Animation;

public class HeadHideAnimationListener implements Animation.AnimationListener {

    private final WordDetailFragment fragment;

    public HeadHideAnimationListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A view animation only changes how the view is drawn, so without this the layout would
        // reappear at full alpha after the fade and keep its space.
        if (WordDetailFragment.getHeadInfoLayout(this.fragment) != null) {
            WordDetailFragment.getHeadInfoLayout(this.fragment).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
