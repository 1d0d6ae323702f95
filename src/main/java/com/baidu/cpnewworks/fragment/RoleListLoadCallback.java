/*
 * Applies paged loads started by loadRoleList. On success it replaces the data for a refresh or
 * appends it otherwise, records the loaded count and schedules a footer update 300 ms later; a
 * refresh also starts polling, hides the loading view and queues the exposure report. On failure
 * it shows the footer error and, for a refresh, the empty view. Both paths set dataLoaded.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cpnewworks.presenter.MyRoleListPresenter;

import java.util.List;

/**
 * 角色列表加载回调
 */
public class RoleListLoadCallback implements MyRoleListPresenter.OnGetUserRoleListListener {
    private final MyRoleListFragment fragment;
    private final boolean refresh;

    public RoleListLoadCallback(MyRoleListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure() {
        // dataLoaded is set even on failure, so polling and the created-tab refresh can still run
        // later.
        fragment.dataLoaded = true;
        fragment.updateFooterState(false);
        if (refresh) {
            fragment.showEmptyView(true);
            fragment.hideCommonLoading();
            fragment.statisticsPageShow();
        }
    }

    @Override
    public void onSuccess(List<RoleListItemEntity> list) {
        fragment.dataLoaded = true;
        if (fragment.adapter != null) {
            if (refresh) {
                fragment.adapter.setData(list);
                fragment.showEmptyView(list == null || list.isEmpty());
                // This runs after dataLoaded was set above, since startPolling returns early while
                // dataLoaded is false.
                fragment.startPolling();
            } else {
                fragment.adapter.addData(list);
            }
            // The loaded count is taken from the adapter after the merge, and updateFooterState
            // reads it.
            fragment.getPresenter().setLoadedCount(fragment.adapter.getItemCount());
            fragment.postDelayedRefresh(true, 300);
            if (refresh) {
                fragment.hideCommonLoading();
            }
        }
        // The exposure report is queued on a refresh even when adapter is null.
        if (refresh) {
            fragment.statisticsPageShow();
        }
    }
}
