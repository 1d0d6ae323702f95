/*
 * Keeps the activity's ViewPager2 in step with the tab the user picks, and sends statistics events
 * for each selection. Selecting the first tab sends one event, and any other tab sends two.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final ThemeSelectedV2Activity owner;

    public TabSelectedListener(ThemeSelectedV2Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the page index, so tab order must match the order
        // of the adapter's fragments.
        owner.viewPager.setCurrentItem(tab.getPosition());
        // Position 0 is the template-picking tab, since setupViewPager adds that fragment first.
        if (tab.getPosition() == 0) {
            BdStatisticsService.getInstance().sendEvent("8429", "act_id", "8429");
        } else {
            BdStatisticsService.getInstance().sendEvent("8431", "act_id", "8431");
            BdStatisticsService.getInstance().sendEvent("10194", "act_id", "10194");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
