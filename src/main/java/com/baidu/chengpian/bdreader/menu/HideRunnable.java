/*
 * Runnable tied to one guide view that sets it GONE when run; show() posts it with a delay.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

public class HideRunnable implements Runnable {
    private final BDReaderInterceptOpenVipGuideView owner;

    public HideRunnable(BDReaderInterceptOpenVipGuideView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.setVisibility(View.GONE);
    }
}
