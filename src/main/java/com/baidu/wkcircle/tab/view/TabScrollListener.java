/*
 * Listens to horizontal scrolling of the tab strip and updates the fragment's tab strip on every
 * scroll change, whatever the offsets; ReloadTask performs the same update when run.
 */
package com.baidu.wkcircle.tab.view;

import android.widget.HorizontalScrollView;

import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

public class TabScrollListener implements PagerSlidingTabStrip.ScrollViewListener {
    public final WkCircleTabFragment fragment;

    public TabScrollListener(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
        WkCircleTabFragment.updateTabStrip(this.fragment);
    }
}
