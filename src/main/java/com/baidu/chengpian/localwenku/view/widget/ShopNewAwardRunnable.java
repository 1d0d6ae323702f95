/*
 * Switches a tab's badge after the 300 ms delay set by showShopNewAward. With showDot it hides the
 * tips and the number badge and shows the plain dot; otherwise it only hides the tips.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.view.View;

class ShopNewAwardRunnable implements Runnable {
    private final boolean showDot;
    private final WkBaseTab tab;

    ShopNewAwardRunnable(WkBaseTab tab, boolean showDot) {
        this.tab = tab;
        this.showDot = showDot;
    }

    @Override
    public void run() {
        if (showDot) {
            tab.mTipsView.setVisibility(View.GONE);
            tab.mDotsWithNumView.setVisibility(View.GONE);
            tab.mDotsView.setVisibility(View.VISIBLE);
        } else {
            tab.mTipsView.setVisibility(View.GONE);
        }
    }
}
