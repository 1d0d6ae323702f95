/*
 * Collapses a guide view's label: it animates a value from an estimated text width down to 0 over
 * 300 ms. WidthUpdateListener applies each value to the label. It then sets the shared collapsed
 * flag.
 */
package com.baidu.bdlayout.ui.widget;

import android.animation.ObjectAnimator;

import book.BookManager;

public class TextSlideTask implements Runnable {
    private final PreNextGuideView guideView;

    public TextSlideTask(PreNextGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void run() {
        if (guideView.label == null)
            return;
        int textLen = guideView.label.getText().toString().length();
        // A rough width estimate: character count times text size in px, for example 3 characters
        // at 36px give 108.
        float textWidth = textLen * guideView.label.getTextSize();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "dx", textWidth, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new WidthUpdateListener(this.guideView, textWidth));
        animator.start();
        BookManager.getInstance().setGuideCollapsed(true);
    }
}
