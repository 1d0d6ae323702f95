/*
 * Records the selected tab index in the activity's currentPosition, where notifyFragmentRefresh
 * reads it, and sends statistics event 10232 carrying the selected tab's title.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final PicBookCreationActivity activity;

    public PageChangeListener(PicBookCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.currentPosition = position;
        // The tab title comes from the adapter, so no event is sent while it is null.
        if (activity.pagerAdapter != null) {
            BdStatisticsService.getInstance().sendEvent("10232",
                    "act_id", "10232",
                    "tabName", activity.pagerAdapter.getPageTitle(activity.currentPosition));
        }
    }
}
