/*
 * Starts the tab's alpha video on the UI thread once FontAnimatorRunnable has set its source, then
 * makes the video view visible.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.view.View;

class PlayVideoRunnable implements Runnable {
    private final FontAnimatorRunnable fontAnimator;

    PlayVideoRunnable(FontAnimatorRunnable fontAnimator) {
        this.fontAnimator = fontAnimator;
    }

    @Override
    public void run() {
        try {
            if (fontAnimator.tab.mItemAlphaVideo != null) {
                // A detached tab returns without playing and without changing the video's
                // visibility.
                if (!fontAnimator.tab.isAttachedToWindow()) return;

                fontAnimator.tab.mItemAlphaVideo.play();
                fontAnimator.tab.mItemAlphaVideo.setVisibility(View.VISIBLE);
            }
        } catch (Throwable ignored) {
        }
    }
}
