/*
 * Runs when the tip's fade-in ends and posts FadeTipRunnable to the main thread 3 s later, keeping
 * the tip fully shown meanwhile.
 */
package com.baidu.chengpian.newscanmodule.camera;

import app.thread.ThreadHelper;

public class DelayedTipRunnable implements Runnable{
    public final ClipActivity activity;

    public DelayedTipRunnable(ClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThreadHelper.postToMainThreadDelayed(new FadeTipRunnable(this), 3000);
    }
}
