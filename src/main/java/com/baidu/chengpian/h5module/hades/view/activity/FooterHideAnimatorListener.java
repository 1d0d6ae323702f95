package com.baidu.chengpian.h5module.hades.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Once the reader footer has faded out it is taken out of the layout.
 */
public class FooterHideAnimatorListener extends AnimatorListenerAdapter {
    public final CommonHadesH5Activity host;

    public FooterHideAnimatorListener(CommonHadesH5Activity host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (host.footerView != null) {
            host.footerView.setVisibility(View.GONE);
        }
    }
}
