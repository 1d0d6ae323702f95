/*
 * Animator listener that makes the given guide view VISIBLE when the animation starts, so the
 * alpha fade-in is seen from its first frame.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityOnStartListener extends AnimatorListenerAdapter {
    public final ReaderTTSSpeakFirstGuideView guideView;

    public VisibilityOnStartListener(ReaderTTSSpeakFirstGuideView readerTTSSpeakFirstGuideView) {
        this.guideView = readerTTSSpeakFirstGuideView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Runs on start only, so nothing resets visibility when the animation ends or is
        // cancelled.
        this.guideView.setVisibility(View.VISIBLE);
    }
}
