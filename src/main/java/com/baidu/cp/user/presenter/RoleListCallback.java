/*
 * Handles a role list page: updates the presenter's count, has-more flag and role cursor from the
 * response, then passes the roles to the listener. A failed request leaves the paging state alone
 * and calls the listener's onFailure.
 */
package com.baidu.cp.user.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.RoleListEntity;

import java.util.ArrayList;

class RoleListCallback extends FormatResponseCallback<RoleListEntity> {
    private final CommunityUserPresenter.OnGetUserRoleListListener listener;
    private final CommunityUserPresenter presenter;

    RoleListCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnGetUserRoleListListener onGetUserRoleListListener) {
        this.presenter = communityUserPresenter;
        this.listener = onGetUserRoleListListener;
    }

    @Override
    public void onDataReceived(RoleListEntity roleListEntity) {
        if (roleListEntity == null || roleListEntity.roleList == null || roleListEntity.roleList.isEmpty()) {
            CommunityUserPresenter.setHasMore(this.presenter, false);
        } else {
            CommunityUserPresenter communityUserPresenter = this.presenter;
            CommunityUserPresenter.setLoadedCount(communityUserPresenter, CommunityUserPresenter.getLoadedCount(communityUserPresenter) + roleListEntity.roleList.size());
            // hasMore stays true while the count is below total. With a total of 50 and pages of
            // 30, the count goes 30 then 50, ending paging on the second page.
            CommunityUserPresenter.setHasMore(this.presenter, CommunityUserPresenter.getLoadedCount(this.presenter) < roleListEntity.total.intValue());
            CommunityUserPresenter userPresenter = this.presenter;
            // The cursor is the numeric id of the last role, turned into text for the next
            // request.
            CommunityUserPresenter.setLastRoleId(userPresenter, String.valueOf(roleListEntity.roleList.get(roleListEntity.roleList.size() - 1).id));
        }
        CommunityUserPresenter.OnGetUserRoleListListener onGetUserRoleListListener = this.listener;
        if (onGetUserRoleListListener != null) {
            // A missing entity yields a fresh empty list; otherwise the entity's own roleList is
            // passed.
            onGetUserRoleListListener.onSuccess(roleListEntity == null ? new ArrayList<>() : roleListEntity.roleList);
        }
    }

    @Override
    public void onFailure(int errno, String errmsg) {
        super.onFailure(errno, errmsg);
        CommunityUserPresenter.OnGetUserRoleListListener onGetUserRoleListListener = this.listener;
        if (onGetUserRoleListListener != null) {
            onGetUserRoleListListener.onFailure();
        }
    }
}
