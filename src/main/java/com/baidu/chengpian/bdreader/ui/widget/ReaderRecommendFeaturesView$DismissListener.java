/*
 * Restores the hosting Activity's window alpha to 1.0 when the share popup opened by
 * showShareGuide closes, undoing the 0.4 dim applied when it was shown.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.widget.PopupWindow;

public class ReaderRecommendFeaturesView$DismissListener implements PopupWindow.OnDismissListener {

    public final ReaderRecommendFeaturesView view;
    public final Activity activity;

    public ReaderRecommendFeaturesView$DismissListener(ReaderRecommendFeaturesView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ReaderRecommendFeaturesView.applyWindowAlpha(this.view, this.activity, false);
    }
}
