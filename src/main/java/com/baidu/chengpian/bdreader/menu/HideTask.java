/*
 * Runnable posted with a delay to hide a TrialCardTipViewForOpenVip; it does nothing if the view's
 * title field was never set.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

public class HideTask implements Runnable {

    private final TrialCardTipViewForOpenVip tipView;

    public HideTask(TrialCardTipViewForOpenVip tipView) {
        this.tipView = tipView;
    }

    @Override
    public void run() {
        if (null == tipView.titleView) {
            return;
        }
        tipView.setVisibility(View.GONE);
    }
}
