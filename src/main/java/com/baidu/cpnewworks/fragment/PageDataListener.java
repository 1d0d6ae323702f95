/*
 * Receives the created-tab reload started by refreshCreatedTab. A refresh result replaces the
 * adapter data and toggles the empty view. Otherwise, and only when the new list is as long as the
 * shown one, it walks both lists by position and copies any changed name onto the shown entity,
 * redrawing just that row. In either case the presenter's loaded count is reset to the adapter's
 * item count, and failures are ignored.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;

import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cpnewworks.presenter.MyRoleListPresenter;

import component.toolkit.utils.LogUtils;

import java.util.List;
import java.util.Objects;

/**
 * 页面数据监听器
 */
public class PageDataListener implements MyRoleListPresenter.OnGetUserRoleListListener {
    private final MyRoleListFragment fragment;

    public PageDataListener(MyRoleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRoleListChanged(List<RoleListItemEntity> roleList, boolean isRefresh) {
        if (fragment.adapter == null) {
            return;
        }
        if (isRefresh) {
            fragment.adapter.setData(roleList);
            fragment.showEmptyView(roleList == null || roleList.isEmpty());
        } else {
            // Positions are comparable only when the lengths match. With 6 items shown and 7
            // returned no update happens, so added or removed roles appear only on a refresh.
            if (roleList != null && !roleList.isEmpty() && fragment.adapter.getItemCount() == roleList.size()) {
                for (int pos = 0; pos < roleList.size(); pos++) {
                    RoleListItemEntity oldEntity = fragment.adapter.getData().get(pos);
                    RoleListItemEntity newEntity = roleList.get(pos);
                    // Entries are matched by position, and a position whose ids differ is left
                    // untouched.
                    if (Objects.equals(oldEntity.id, newEntity.id)) {
                        if (!TextUtils.equals(oldEntity.name, newEntity.name)) {
                            // The entity already held by the adapter is changed in place instead
                            // of being replaced.
                            oldEntity.name = newEntity.name;
                            LogUtils.d("----3150----roleList----notifyItemChanged：" + oldEntity.name + "----pos:" + pos);
                            fragment.adapter.notifyItemChanged(pos);
                        }
                    }
                }
            }
        }
        fragment.getPresenter().setLoadedCount(fragment.adapter.getItemCount());
    }

    @Override
    public void onFailure() {

    }
}
