/*
 * Handles taps on every tab of MainTabIndicator, reading and writing the indicator's state through
 * its static accessors. A tap on a tab other than the selected one either runs a special action,
 * namely the creation dialog, the center_click event or a routed URL, without changing page, or
 * switches the pager to the tab's index unless a guide fires first. A tap on the already selected
 * tab calls that tab fragment's repeat handler where one exists, then dispatches event 1005 with
 * the current page index.
 */
package com.baidu.chengpian.localwenku.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.TabsDataBean;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.main.screenshot.manager.ScreenShotListenManager;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.redesigned.view.MainCenterCreativeDialog;
import com.baidu.cp.tab.view.CpMainTabFragment;
import com.baidu.cpinspiration.fragment.CpInspirationTabFragment;
import com.baidu.cpmilletcircle.fragment.CpMelviRelTabFragment;
import com.baidu.cpnewworks.fragment.CpNewMyWorksTabFragment;

import app.account.ServiceRegistry;

import app.commondialog.UrlRouter;

public class MainTabIndicatorClickListener implements View.OnClickListener{
    private final MainTabIndicator tabIndicator;
    public MainTabIndicatorClickListener(MainTabIndicator mainTabIndicator){
        tabIndicator = mainTabIndicator;
    }

    @Override
    public void onClick(View v) {
        if (v != MainTabIndicator.getSelectedView(tabIndicator)) {// 与选中状态不是同一个
            // Cleared on any tap on a different tab, even when the tap later returns early.
            WKConfig.getInstance().bootFlag = false;

            if (v.getTag() == null) {
                return;
            }
            // The tag is the index set in initMainTab; it is turned into a String and parsed back,
            // e.g. tag 3 becomes "3" and then 3.
            int currentTab_ = Integer.valueOf(String.valueOf(v.getTag()));
            TabsDataBean.TabItem tabItem = (TabsDataBean.TabItem) MainTabIndicator.getTabItems(tabIndicator).get(currentTab_);
            if (tabItem == null) {
                return;
            }
            // Runs before any branch, so creation, center_click and routed taps also update the
            // screenshot manager's page name.
            ScreenShotListenManager.getInstance().setMainPageName(tabItem.tab_id);
            if ("creation".equals(tabItem.tab_id)) {
                if (v instanceof WkBaseTab) {
                    ((WkBaseTab)v).hideTabDot();
                }
                BdStatisticsService.getInstance().sendEvent("10441","act_id", "10441","homeSId", 1);
                if (tabIndicator.getContext() != null && tabIndicator.getContext() instanceof Activity) {
                    // The dialog uses the platform fragment manager and is only shown when the
                    // context is an Activity; the page does not change.
                    MainCenterCreativeDialog.newInstance().show(((Activity) tabIndicator.getContext()).getFragmentManager(), "");
                }
            }
            else if ("center_click".equals(tabItem.tab_id)) {
                if (v instanceof WkBaseTab) {
                    ((WkBaseTab)v).hideTabDot();
                }
                BdStatisticsService.getInstance().sendEvent("8552", "act_id", "8552", "isVip", WKConfig.getInstance().isCpVip() ? 1 : 0);
            } else if(!TextUtils.isEmpty(tabItem.router_url)){
                // Routed tabs open their URL instead of switching page, and here the context is
                // cast to Activity without the check used for the dialog.
                UrlRouter.getInstance().routeUrlIfReady((Activity) tabIndicator.getContext(), tabItem.router_url);
                if(MainTabIndicator.getShopTipsPopup(tabIndicator) != null){
                    MainTabIndicator.getShopTipsPopup(tabIndicator).dismiss();
                }
                // Plain substring test on router_url, so any URL containing "type=179" sends this
                // extra action.
                if (tabItem.router_url.contains("type=179")) {
                    BdStatisticsService.getInstance().trackAction("6769");
                }
            }
            else {
                // A guide returns before the selection changes, so page and selectedView stay as
                // they were and the next tap on this tab counts as a new one.
                if (MainTabIndicator.needsGuideAt(tabIndicator, currentTab_)) {
                    return;
                }
                // 当前选中的View
                MainTabIndicator.setSelectedView(tabIndicator, v);
                // No smooth scroll; the change reaches MainTabIndicator.onPageSelected through the
                // page-change listener.
                MainTabIndicator.getViewPager(tabIndicator).setCurrentItem(currentTab_, false);
                MainTabIndicator.playTabScale(tabIndicator, MainTabIndicator.getTabViews(tabIndicator)[currentTab_]);
                if(v == MainTabIndicator.getFindTab(tabIndicator)) {
                    BdStatisticsService.getInstance().trackAction("7010");
                    // Read after setCurrentItem, so the current item is already the find tab's
                    // page; the adapter is cast without an instanceof check.
                    Fragment fragment = ((FragmentPagerAdapter)MainTabIndicator.getViewPager(tabIndicator).getAdapter()).getItem(MainTabIndicator.getViewPager(tabIndicator).getCurrentItem());
                    ServiceRegistry.getInstance().getActionHandler().onFindTabClicked(fragment);
                }
            }
        } else {//点击同一个tab
            // Repeat tap: only the main, inspiration, melviRel and user tabs have fragment
            // handlers; the find tab only sends an action and logs.
            Fragment currentFragment;
            if (v == MainTabIndicator.getMainTab(tabIndicator)) {
                currentFragment = ((FragmentPagerAdapter) MainTabIndicator.getViewPager(tabIndicator).getAdapter()).getItem(MainTabIndicator.getViewPager(tabIndicator).getCurrentItem());
                if (currentFragment instanceof CpMainTabFragment) {
                    ((CpMainTabFragment) currentFragment).onTabRepeatedClicked();
                }
            }  else if(v == MainTabIndicator.getFindTab(tabIndicator)) {
                BdStatisticsService.getInstance().trackAction("7010");
                LogUtils2.d("main_tag", "-----------------------用户主动点击--资料库");
            } else if (v == MainTabIndicator.getInspirationTab(tabIndicator)) { // 灵感
                if(MainTabIndicator.getViewPager(tabIndicator).getAdapter() instanceof FragmentPagerAdapter){
                    currentFragment = ((FragmentPagerAdapter) MainTabIndicator.getViewPager(tabIndicator).getAdapter()).getItem(MainTabIndicator.getViewPager(tabIndicator).getCurrentItem());
                    if (currentFragment instanceof CpInspirationTabFragment) {
                        ((CpInspirationTabFragment) currentFragment).onTabRepeatedClicked();
                    }
                }
            } else if (v == MainTabIndicator.getMelviRelTab(tabIndicator)) { // 谷圈
                if(MainTabIndicator.getViewPager(tabIndicator).getAdapter() instanceof FragmentPagerAdapter){
                    currentFragment = ((FragmentPagerAdapter) MainTabIndicator.getViewPager(tabIndicator).getAdapter()).getItem(MainTabIndicator.getViewPager(tabIndicator).getCurrentItem());
                    if (currentFragment instanceof CpMelviRelTabFragment) {
                        ((CpMelviRelTabFragment) currentFragment).onTabRepeatedClicked();
                    }
                }
            } else if (v == MainTabIndicator.getUserTab(tabIndicator)) {//点击个人中心tab
                if(MainTabIndicator.getViewPager(tabIndicator).getAdapter() instanceof FragmentPagerAdapter){
                    currentFragment = ((FragmentPagerAdapter) MainTabIndicator.getViewPager(tabIndicator).getAdapter()).getItem(MainTabIndicator.getViewPager(tabIndicator).getCurrentItem());
                    if (currentFragment instanceof CpNewMyWorksTabFragment) {
                        ((CpNewMyWorksTabFragment) currentFragment).onTabRepeatedClicked();
                    }
                }
            }
            // Sent for every repeat tap, including tabs that have no handler above.
            int index = MainTabIndicator.getViewPager(tabIndicator).getCurrentItem();
            EventDispatcher.getInstance().sendEvent(new Event(1005, index));
        }
    }
}
