/*
 * Long-press handling for every tab: the center tab opens the creative dialog and consumes the
 * press, the selected tab is left alone, and any other tab switches the pager to its tag index and
 * shows its scale view.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cp.tab.redesigned.view.MainCenterCreativeDialog;

public class MainTabIndicatorLongClickListener implements View.OnLongClickListener {
    private final MainTabIndicator tabIndicator;
    public MainTabIndicatorLongClickListener(MainTabIndicator mainTabIndicator){
        tabIndicator = mainTabIndicator;
    }

    @Override
    public boolean onLongClick(View v) {
        // getCenterTab returns centerClickTab, so this matches the center_click or creation tab.
        if(v == MainTabIndicator.getCenterTab(tabIndicator)){
            if(v != null){
                ((WkBaseTab)v).hideTabDot();
            }
            BdStatisticsService.getInstance().sendEvent("10441","act_id", "10441","homeSId", 1);
            if (tabIndicator.getContext() != null && tabIndicator.getContext() instanceof Activity){
                MainCenterCreativeDialog.newInstance().show(((Activity)tabIndicator.getContext()).getFragmentManager(), "");
            }
            return true;
        }else if(v == MainTabIndicator.getSelectedView(tabIndicator)){
            return false;
        }else {
            MainTabIndicator.setSelectedView(tabIndicator, v);
            MainTabIndicator.getViewPager(tabIndicator).setCurrentItem(Integer.valueOf(String.valueOf(v.getTag())), false);
            tabIndicator.selected();
            // Returning false leaves the press unconsumed, so the view's normal click handling may
            // still follow.
            return false;
        }
    }

}
