/*
 * Counterpart of HideViewOnAnimationEnd: when an animation ends, it makes the activity's choose
 * dialog VISIBLE, so the dialog appears only after the animation completes. Start and repeat
 * events are ignored.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.view.View;
import android.view.animation.Animation;

public class ShowViewOnAnimationEnd implements Animation.AnimationListener {
    private final NewScanActivity activity;

    public ShowViewOnAnimationEnd(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // Nothing happens when the activity has no choose dialog.
        if (NewScanActivity.getChooseDialog(this.activity) != null) {
            NewScanActivity.getChooseDialog(this.activity).setVisibility(View.VISIBLE);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
