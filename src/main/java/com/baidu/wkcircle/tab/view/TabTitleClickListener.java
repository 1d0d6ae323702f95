/*
 * Handles taps on a tab title. It may record a statistics action with the tab and the user's
 * grade, subject and lesson details. It refreshes the current tab when the already selected tab is
 * tapped with the header scroll at zero, and then selects the tapped tab.
 */
package com.baidu.wkcircle.tab.view;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;

public class TabTitleClickListener implements PagerSlidingTabStrip.OnPagerTitleItemClickListener {
    public final WkCircleTabFragment fragment;

    public TabTitleClickListener(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Statistics are sent only for an index inside the tab list and while no tab switch is in
        // progress. A missing preference or lesson info turns each of its fields into an empty
        // string, and isVip is sent as 1 or 0.
        if (WkCircleTabFragment.getTabList(this.fragment) != null && position < WkCircleTabFragment.getTabList(this.fragment).size() && !WkCircleTabFragment.isTabSwitching(this.fragment))
            BdStatisticsService.getInstance().addAct("7329", "act_id", "7329", "type", WKConfig.getInstance().homeType, "tab", ((IndexHomeEntity.DataBean.TabCidListBean) WkCircleTabFragment.getTabList(this.fragment).get(position)).name, "gradeId", (WkCircleTabFragment.getPreference(this.fragment) == null) ? "" : WkCircleTabFragment.getPreference(this.fragment).gradeId, "gradeName", (WkCircleTabFragment.getPreference(this.fragment) == null) ? "" : WkCircleTabFragment.getPreference(this.fragment).gradeName, "subjectId", (WkCircleTabFragment.getPreference(this.fragment) == null) ? "" : WkCircleTabFragment.getPreference(this.fragment).subjectId, "subjectName", (WkCircleTabFragment.getPreference(this.fragment) == null) ? "" : WkCircleTabFragment.getPreference(this.fragment).subjectName, "lessonName", (WkCircleTabFragment.getLessonInfo(this.fragment) == null) ? "" : WkCircleTabFragment.getLessonInfo(this.fragment).lessonName, "unitName", (WkCircleTabFragment.getLessonInfo(this.fragment) == null) ? "" : WkCircleTabFragment.getLessonInfo(this.fragment).unitName, "zhangjieName", (WkCircleTabFragment.getLessonInfo(this.fragment) == null) ? "" : WkCircleTabFragment.getLessonInfo(this.fragment).zhangjieName, "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        // Tapping the selected tab refreshes only when the header scroll offset is exactly 0; at
        // any other offset the tap just reselects.
        if (WkCircleTabFragment.isSelectedTab(this.fragment, position) && WkCircleTabFragment.getHeaderScrollY(this.fragment) == 0)
            WkCircleTabFragment.refreshCurrentTab(this.fragment);
        // selectTab runs on every tap, including after the refresh above.
        WkCircleTabFragment.selectTab(this.fragment, position);
    }
}
