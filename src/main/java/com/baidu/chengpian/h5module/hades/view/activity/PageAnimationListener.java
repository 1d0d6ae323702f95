/*
 * Receives the start, repeat and end events of the slide-out that SingleHadesH5Activity starts in
 * loadPageAfterDelay; each callback body is empty, so these events trigger no action here.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.animation.Animation;

public class PageAnimationListener implements Animation.AnimationListener {
    private final SingleHadesH5Activity owner;

    PageAnimationListener(SingleHadesH5Activity activity) {
        this.owner = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
