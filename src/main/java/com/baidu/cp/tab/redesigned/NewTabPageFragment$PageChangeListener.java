/*
 * Keeps the fragment in step when the ViewPager settles on a new page. It switches the playing
 * video, informs the page tracker, records the selected tab config and sends a tab statistic.
 */
package com.baidu.cp.tab.redesigned;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class NewTabPageFragment$PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final NewTabPageFragment fragment;

    public NewTabPageFragment$PageChangeListener(NewTabPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        fragment.selectTab(position);
        fragment.pageTracker.onPageSelected(position);
        // getTab may return null for the position; the statistic then carries an empty tag instead
        // of throwing.
        fragment.selectedTab = fragment.tabConfigModel.getTab(position);
        BdStatisticsService.getInstance().sendEvent("10383", "act_id", "10383", "tag", fragment.selectedTab != null ? fragment.selectedTab.tabName : "");
    }
}
