/*
 * Handles taps and long presses on grid items. A tap opens the role's detailUrl and logs the tab.
 * For an entity with creatingStatus 2 and isModify 0 it also sets isModify to 1, redraws the row
 * and passes showDocId to the presenter's updateDoc. A long press logs an event and opens the
 * item's delete menu.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.cp.user.adapter.MyRoleListAdapter;
import com.baidu.cp.user.entity.RoleListItemEntity;
import app.account.ServiceRegistry;
import stats3.StatisticsLogger;

/**
 * 列表项点击监听器
 */
public class RoleItemClickListener implements MyRoleListAdapter.OnRoleItemClickListener {
    private final MyRoleListFragment fragment;

    public RoleItemClickListener(MyRoleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, RoleListItemEntity entity) {
        // When the fragment has no activity the page is not opened, but logging and the update
        // below still run.
        if (fragment.getActivity() != null) {
            ServiceRegistry.getInstance().getShelfManager().openUrl(fragment.getActivity(), entity.detailUrl);
        }
        if (fragment.tagChild != null) {
            StatisticsLogger.logTabSelect(fragment.tagChild.tabKey, String.valueOf(entity.id));
        }
        // The entity is marked locally before the presenter call, so the row changes at once.
        // Because isModify is now 1, later taps on the same entity skip this block.
        if (entity.creatingStatus == 2 && entity.isModify == 0) {
            entity.isModify = 1;
            fragment.adapter.notifyItemChanged(pos);
            fragment.getPresenter().updateDoc(entity.showDocId);
        }
    }

    @Override
    public void onItemLongClick(int pos, RoleListItemEntity entity) {
        if (fragment.tagChild != null) {
            StatisticsLogger.logTabEvent("10511", fragment.tagChild.tabKey);
        }
        fragment.showItemMenu(pos, entity);
    }
}
