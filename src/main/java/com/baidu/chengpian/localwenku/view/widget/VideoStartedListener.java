/*
 * Hides the default image shortly after the tab's alpha video starts, but only while the main
 * label is visible, so a selected tab shows the video instead of its static icon.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.view.View;

import com.baidu.searchbox.afx.callback.OnVideoStartedListener;

class VideoStartedListener implements OnVideoStartedListener {
    private final WkBaseTab tab;

    VideoStartedListener(WkBaseTab tab) {
        this.tab = tab;
    }

    @Override
    public void a() {
        // The label's visibility is checked 30 ms after the start callback, not at the moment
        // playback starts.
        tab.postDelayed(() -> hideDefaultIfTabVisibleOf(this), 30L);
    }

    private void hideDefaultIfTabVisible() {
        if (tab.mTabTv.getVisibility() == View.VISIBLE) {
            tab.mDefaultView.setVisibility(View.INVISIBLE);
        }
    }

    private static void hideDefaultIfTabVisibleOf(VideoStartedListener listener) {
        listener.hideDefaultIfTabVisible();
    }
}
