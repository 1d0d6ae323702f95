/*
 * Hides the retrieval bar once its slide-out animation finishes, so the bar leaves the layout only
 * after the movement is complete.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;
import android.view.animation.Animation;

public class WordRetrievalAnimationListener implements Animation.AnimationListener {

    final WordRetrievalView retrievalView;

    public WordRetrievalAnimationListener(WordRetrievalView retrievalView) {
        this.retrievalView = retrievalView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE removes the bar from layout entirely, and showSearch sets it VISIBLE again.
        retrievalView.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
