/*
 * Moves the tab view's pager to the tapped tab's index without animation and sends event 6618 with
 * that index counted from one.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class TabClickListener implements View.OnClickListener {
    public final LoginGiftTabView tabView;

    public TabClickListener(LoginGiftTabView loginGiftTabView) {
        this.tabView = loginGiftTabView;
    }

    @Override
    public void onClick(View view) {
        // Views without a tag are ignored; the tag is the zero-based tab index, so tapping tab 0
        // reports index 1.
        if (view.getTag() != null) {
            int intValue = ((Integer) view.getTag()).intValue();
            LoginGiftTabView.getViewPager(this.tabView).setCurrentItem(intValue, false);
            BdStatisticsService.getInstance().sendEvent("6618", new Object[]{"act_id", "6618", "index", Integer.valueOf(intValue + 1)});
        }
    }
}
