/*
 * Sends a statistics event each time the function menu pager selects a page, naming the selected
 * tab, VIP state and entry source of the host activity.
 */
package com.baidu.datalib.docedit.widget;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

/**
 * Page change listener
 * Reports statistics when a DocEditCenterFuncViewNew page is selected
 */
public class PageSelectStatsListener implements ViewPager.OnPageChangeListener {
    public final DocEditCenterFuncViewNew funcView;
    
    public PageSelectStatsListener(DocEditCenterFuncViewNew funcView) {
        this.funcView = funcView;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The tab value is the title of the newly selected position, so selecting position 2
        // reports getPageTitle(2); with no activity or adapter, "from" or "tab" becomes an empty
        // string.
        BdStatisticsService.getInstance().sendEvent(
                "8034",
                "act_id", "8034",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "from", DocEditCenterFuncViewNew.getActivity(funcView) != null ? DocEditCenterFuncViewNew.getActivity(funcView).getmExtraFrom() : "",
                "tab", DocEditCenterFuncViewNew.getPagerAdapter(funcView) != null ? DocEditCenterFuncViewNew.getPagerAdapter(funcView).getPageTitle(position) : ""
        );
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
