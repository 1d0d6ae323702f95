/*
 * Swaps the two top header images when a pager page is selected and refreshes the header text for
 * the new page; scroll callbacks are ignored.
 */
package com.baidu.datalib.tab.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>ViewPager 翻页监听器，页面切换时切换顶部图片并刷新头部文字。
 */
public class PageSwitchListener implements ViewPager.OnPageChangeListener {

    private final WkDataLibTabFragment fragment;

    public PageSwitchListener(WkDataLibTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 shows the doc image and page 1 the av image; any other index leaves both images
        // as they were, but the header text is still refreshed for every index.
        if (position == 0) {
            WkDataLibTabFragment.getTopDocImage(fragment).setVisibility(View.VISIBLE);
            WkDataLibTabFragment.getTopAvImage(fragment).setVisibility(View.GONE);
        } else if (position == 1) {
            WkDataLibTabFragment.getTopDocImage(fragment).setVisibility(View.GONE);
            WkDataLibTabFragment.getTopAvImage(fragment).setVisibility(View.VISIBLE);
        }
        WkDataLibTabFragment.refreshHeaderText(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
