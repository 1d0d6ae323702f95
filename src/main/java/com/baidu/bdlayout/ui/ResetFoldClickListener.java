package com.baidu.bdlayout.ui;

import android.view.View;

/**
 * Click on the reset-fold button: the button slides away, the fold reset is marked pending until
 * the list next scrolls (ReaderScrollListener clears it) and the pages are laid out again.
 */
public class ResetFoldClickListener implements View.OnClickListener {
    public final BDBookActivity activity;

    public ResetFoldClickListener(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View resetFoldView = BDBookActivity.getResetFoldView(activity);
        if (resetFoldView == null) {
            return;
        }
        BDBookActivity.setResetFoldPending(activity, true);
        Object from = resetFoldView.getTag();
        BDBookActivity.callAnimateSideView(activity, resetFoldView, true, from instanceof String ? (String) from : "");
        BDBookActivity.callResetPages(activity);
    }
}
