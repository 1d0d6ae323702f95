package com.baidu.datalib.tab.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>ViewPager 翻页监听器：选中页面时通知 Fragment，并仅在第一页显示固定头部。
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private final WkDataLibTabFragment fragment;

    public TabPageChangeListener(WkDataLibTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Stats are reported first. The fixed header shows only on page 0, and every other
        // position hides it.
        WkDataLibTabFragment.reportTabStatsOf(fragment, position);
        if (position == 0) {
            WkDataLibTabFragment.getFixedHeaderView(fragment).setVisibility(View.VISIBLE);
        } else {
            WkDataLibTabFragment.getFixedHeaderView(fragment).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
