/*
 * Keeps the fragment in step when the pager lands on a new page: it reveals the tab strip, selects
 * the tab so currentTabIndex and statistics follow, notifies the list controller and reports the
 * tab switch.
 */
package com.baidu.cpcommunity.tab.fragment;

import androidx.viewpager.widget.ViewPager;

public class CpCommunityTabFragment$PageChangeListener implements ViewPager.OnPageChangeListener {
    public final CpCommunityTabFragment fragment;

    public CpCommunityTabFragment$PageChangeListener(CpCommunityTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.showPagerSlidingTabStrips();
        CpCommunityTabFragment.selectTabFor(fragment, position);
        CpCommunityTabFragment.getListController(fragment).onPageSelected(position);
        contentreport.StatsReporter.onTabSwitch(position);
    }
}
