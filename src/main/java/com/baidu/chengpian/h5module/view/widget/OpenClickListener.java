/*
 * Click handler for the expand button that reveals every item in the HistoryFlowLayout.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

public class OpenClickListener implements View.OnClickListener {
    public final HistoryFlowLayout flowLayout;

    public OpenClickListener(HistoryFlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    @Override
    public void onClick(View v) {
        // Removed before revealAllChildren, which sets every child visible and would otherwise
        // show the button again.
        flowLayout.removeView(HistoryFlowLayout.openViewOf(flowLayout));
        HistoryFlowLayout.setShowAll(flowLayout, true);
        HistoryFlowLayout.revealAllChildren(flowLayout);
    }
}
