/*
 * Merges results of the creating-tab poll into the shown grid. Results are dropped while the
 * fragment is hidden or while pollCount is positive after a deletion. A refresh result replaces
 * all data. Otherwise, when the lengths match, each position with the same id gets its status,
 * creatingStatus, isModify, name, cover and detailUrl copied onto the shown entity, and only rows
 * with a visible change are redrawn. Failures are ignored.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cpnewworks.presenter.MyRoleListPresenter;

import component.toolkit.utils.LogUtils;

import java.util.List;
import java.util.Objects;

/**
 * 轮询数据监听器
 */
public class PollingDataListener implements MyRoleListPresenter.OnGetUserRoleListListener {
    private final MyRoleListFragment fragment;

    public PollingDataListener(MyRoleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRoleListChanged(List<RoleListItemEntity> roleList, boolean isRefresh) {
        // pollCount rises with each local deletion and falls 6 s later. During that window poll
        // results are discarded instead of being applied over the locally shortened list.
        boolean isPollingDataInvalid = !fragment.listActive || fragment.pollCount > 0;
        LogUtils.d("----3150----isPollingDataInvalid：" + isPollingDataInvalid);
        if (isPollingDataInvalid) {
            return;
        }
        if (isRefresh && fragment.adapter != null) {
            LogUtils.d("----3150----roleList----刷新整个列表");
            fragment.adapter.setData(roleList);
            fragment.showEmptyView(roleList == null || roleList.isEmpty());
            // Only the refresh path resets the loaded count; the in-place path below leaves the
            // length unchanged.
            fragment.getPresenter().setLoadedCount(fragment.adapter.getItemCount());
            return;
        }
        // The merge is positional, so any length difference skips it. For example, 5 shown and 4
        // polled applies nothing.
        if (roleList == null || roleList.isEmpty() || fragment.adapter == null || fragment.adapter.getItemCount() != roleList.size()) {
            return;
        }
        for (int pos = 0; pos < roleList.size(); pos++) {
            RoleListItemEntity oldEntity = fragment.adapter.getData().get(pos);
            RoleListItemEntity newEntity = roleList.get(pos);
            // A position whose id differs is skipped and keeps its old values.
            if (!Objects.equals(oldEntity.id, newEntity.id)) {
                continue;
            }
            boolean modified = false;
            if (!Objects.equals(oldEntity.status, newEntity.status)) {
                oldEntity.status = newEntity.status;
                modified = true;
            }
            if (!Objects.equals(oldEntity.creatingStatus, newEntity.creatingStatus)) {
                oldEntity.creatingStatus = newEntity.creatingStatus;
                modified = true;
            }
            if (!Objects.equals(oldEntity.isModify, newEntity.isModify)) {
                oldEntity.isModify = newEntity.isModify;
                modified = true;
            }
            if (!TextUtils.equals(oldEntity.name, newEntity.name)) {
                oldEntity.name = newEntity.name;
                modified = true;
            }
            // Covers are compared without their query strings, so two URLs that differ only in the
            // query count as equal and the stored URL is kept.
            if (!TextUtils.equals(StringFormatUtils.stripQuery(oldEntity.squareCover), StringFormatUtils.stripQuery(newEntity.squareCover))) {
                oldEntity.squareCover = newEntity.squareCover;
                modified = true;
            }
            // detailUrl is copied without setting modified, so a change to it alone causes no
            // redraw; RoleItemClickListener reads the new value on the next tap.
            if (!TextUtils.equals(oldEntity.detailUrl, newEntity.detailUrl)) {
                oldEntity.detailUrl = newEntity.detailUrl;
            }

            if (modified) {
                LogUtils.d("----3150----roleList----notifyItemChanged：" + oldEntity.name + "----pos:" + pos);
                fragment.adapter.notifyItemChanged(pos);
            }
        }
    }

    @Override
    public void onFailure() {

    }
}
