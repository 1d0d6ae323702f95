/*
 * Handles a tap on a post card. It ignores the tap when ClickUtils3.isQuickDoubleTap() is true or
 * the host activity is gone. Otherwise it asks the presenter to open the post with the "myHome"
 * source, then logs the tab key and the post nid when the fragment has a tab entity.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.cp.tab.redesigned.adapter.MainTabListAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;

import stats3.StatisticsLogger;

final class ItemClickListener implements MainTabListAdapter.OnItemClickListener {

    private final MyPostFragment fragment;

    ItemClickListener(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, CommunityTabItem tabItem) {
        // Both checks run before any data is read, so a rejected tap neither opens the post nor
        // logs it.
        if (ClickUtils3.isQuickDoubleTap() || CommonUtils2.isActivityGone(MyPostFragment.getItemClickActivity(fragment))) {
            return;
        }
        if (tabItem != null && tabItem.getItem() != null) {
            CommunityMixItemEntity item = tabItem.getItem();
            MyPostFragment.getPresenterFor(fragment).jumpToPost(MyPostFragment.getPresenterActivity(fragment), item, "myHome");
            if (MyPostFragment.getTagEntity(fragment) != null && item != null) {
                StatisticsLogger.logTabSelect(MyPostFragment.getTagEntity(fragment).tabKey, item.nid);
            }
        }
    }
}
