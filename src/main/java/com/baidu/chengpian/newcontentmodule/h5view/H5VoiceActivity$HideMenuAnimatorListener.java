package com.baidu.chengpian.newcontentmodule.h5view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the reader footer's fade-out: the footer leaves the layout and is opaque again for the
 * next time it is shown.
 */
public class H5VoiceActivity$HideMenuAnimatorListener extends AnimatorListenerAdapter {
    public final H5VoiceActivity activity;

    public H5VoiceActivity$HideMenuAnimatorListener(H5VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View footer = H5VoiceActivity.getFooterView(activity);
        if (footer != null) {
            footer.setVisibility(View.GONE);
            footer.setAlpha(1.0f);
        }
    }
}
