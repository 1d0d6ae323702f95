/*
 * Restores a tab's static icons when its alpha video ends. If the main label is visible (the tab
 * is selected), the selected image is shown; otherwise the default image is shown. Either way the
 * video view is hidden.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.view.View;

import com.baidu.searchbox.afx.callback.OnVideoEndedListener;

class VideoEndedListener implements OnVideoEndedListener {
    private final WkBaseTab tab;

    VideoEndedListener(WkBaseTab tab) {
        this.tab = tab;
    }

    @Override
    public void a() {
        // The change is posted to the view's message queue rather than run directly inside the
        // player's callback.
        tab.post(() -> refreshVisibilityOf(this));
    }

    private void refreshVisibility() {
        if (tab.mTabTv.getVisibility() == View.VISIBLE) {
            tab.mScaleView.setVisibility(View.VISIBLE);
            tab.mDefaultView.setVisibility(View.INVISIBLE);
            tab.mItemAlphaVideo.setVisibility(View.INVISIBLE);
        } else {
            tab.mScaleView.setVisibility(View.INVISIBLE);
            tab.mDefaultView.setVisibility(View.VISIBLE);
            tab.mItemAlphaVideo.setVisibility(View.INVISIBLE);
        }
    }

    private static void refreshVisibilityOf(VideoEndedListener listener) {
        listener.refreshVisibility();
    }
}
