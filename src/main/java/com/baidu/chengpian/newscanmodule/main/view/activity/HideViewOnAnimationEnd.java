/*
 * Animation listener that sets the activity's choose dialog to GONE once an animation finishes, so
 * the dialog stays shown for the whole animation. Start and repeat events are ignored.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.view.View;
import android.view.animation.Animation;

public class HideViewOnAnimationEnd implements Animation.AnimationListener {
    private final NewScanActivity activity;

    public HideViewOnAnimationEnd(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The dialog is fetched again after the null check. If the activity has no dialog, nothing
        // is hidden.
        if (NewScanActivity.getChooseDialog(this.activity) != null) {
            NewScanActivity.getChooseDialog(this.activity).setVisibility(View.GONE);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
