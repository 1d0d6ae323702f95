/*
 * When the attached fade animation ends, reports position (0, 0) to the optional callback; a null
 * callback makes the end a no-op.
 */
package com.baidu.chengpian.bdreader.menu;

import android.animation.Animator;

import com.aspsine.irecyclerview.SimpleAnimatorListener;

import callback.MenuPositionCallback;

public class FadeAnimationEndListener extends SimpleAnimatorListener {
    public final BDReaderMenu menu;
    public final MenuPositionCallback callback;

    public FadeAnimationEndListener(BDReaderMenu menu, MenuPositionCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            // Both arguments are fixed at zero whatever the animation did, and a cancel still
            // leads here.
            callback.onResult(0, 0);
        }
    }
}
