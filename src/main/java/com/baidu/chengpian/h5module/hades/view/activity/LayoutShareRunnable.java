/*
 * Posted to shareRootLayout so centerShareRoot runs after the card is laid out and has a real
 * height.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

public class LayoutShareRunnable implements Runnable {
    final BenefitShareActivity activity;

    public LayoutShareRunnable(BenefitShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.centerShareRoot();
    }

}
