/*
 * Last step of the tip sequence: once the fade-out ends, sets the tips view to GONE, reaching the
 * activity through the chain of runnables.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.view.View;

public class HideTipRunnable implements Runnable {
    public final FadeTipRunnable fadeTipRunnable;

    public HideTipRunnable(FadeTipRunnable fadeTipRunnable) {
        this.fadeTipRunnable = fadeTipRunnable;
    }

    @Override
    public void run() {
        ClipActivity.getTipsView(fadeTipRunnable.delayedTipRunnable.activity).setVisibility(View.GONE);
    }
}
