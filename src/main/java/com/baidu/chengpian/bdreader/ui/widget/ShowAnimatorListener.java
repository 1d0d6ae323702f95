/*
 * Makes the download panel VISIBLE as its fade-in starts, so a panel that was never shown appears
 * while alpha rises from 0.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final ListenDownloadView downloadView;

    public ShowAnimatorListener(ListenDownloadView downloadView) {
        this.downloadView = downloadView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        downloadView.setVisibility(View.VISIBLE);
    }
}
