/*
 * Forwards a single click on a tab title to RecentReadActivity.selectItem with the tab's index,
 * the same path a page swipe takes.
 */
package com.baidu.chengpian.mydocument.find;

import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

public class TabItemClickListener implements PagerSlidingTabStrip.OnPagerTitleItemClickListener {

    public final RecentReadActivity activity;

    public TabItemClickListener(RecentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClickItem(int position) {
        RecentReadActivity.selectItem(activity, position);
    }
}
