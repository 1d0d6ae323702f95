/*
 * An animator listener that sets the given view to GONE when the animation ends; the tab it stores
 * is not read here.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final View view;
    public final WkBaseTab tab;

    public HideOnAnimationEndListener(WkBaseTab tab, View v) {
        this.tab = tab;
        this.view = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after cancel, so a cancelled fade still hides the
        // view.
        view.setVisibility(View.GONE);
    }
}
