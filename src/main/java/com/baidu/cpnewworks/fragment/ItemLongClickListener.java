/*
 * Handles a long press on a post card by logging a tab event and opening a CpWorkItemDialog for
 * that post. The dialog's select callbacks go to a DialogSelectListener, which holds this listener
 * and the pressed position, so a later delete removes that same row.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.chengpian.h5module.view.widget.CpWorkItemDialog;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.cp.tab.redesigned.adapter.MainTabListAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;

import stats3.StatisticsLogger;

final class ItemLongClickListener implements MainTabListAdapter.OnItemLongClickListener {

    /**
     * Package-visible so DialogSelectListener can reach the fragment's adapter and empty view
     * through this listener.
     */
    final MyPostFragment fragment;

    ItemLongClickListener(MyPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(final int position, CommunityTabItem tabItem) {
        if (CommonUtils2.isActivityGone(MyPostFragment.getLongClickActivity(fragment))) {
            return;
        }

        // The event is logged before the item checks, so a long press on a row with no entity is
        // still counted.
        if (MyPostFragment.getTagEntity(fragment) != null) {
            StatisticsLogger.logTabEvent("10511", MyPostFragment.getTagEntity(fragment).tabKey);
        }

        if (tabItem == null || tabItem.getItem() == null) {
            return;
        }
        CommunityMixItemEntity entity = tabItem.getItem();
        if (entity == null) {
            return;
        }
        CpWorkItemDialog dialog = new CpWorkItemDialog(MyPostFragment.getDialogActivity(fragment), true);
        dialog.setData(entity.nid, entity.title, String.valueOf(entity.type), "", 0, 0);
        dialog.setOnSelectListener(new DialogSelectListener(this, position));
        dialog.show();
    }
}
