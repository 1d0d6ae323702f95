/*
 * Second step of the tip sequence: fades the tips view from full to half alpha over 500 ms, then
 * hands off to HideTipRunnable, reaching the activity through DelayedTipRunnable.
 */
package com.baidu.chengpian.newscanmodule.camera;

public class FadeTipRunnable implements Runnable {
    public final DelayedTipRunnable delayedTipRunnable;

    public FadeTipRunnable(DelayedTipRunnable delayedTipRunnable) {
        this.delayedTipRunnable = delayedTipRunnable;
    }

    @Override
    public void run() {
        ClipActivity.getTipsView(delayedTipRunnable.activity).animate().alpha(0.5f).setDuration(500).withEndAction(new HideTipRunnable(this));
    }
}
