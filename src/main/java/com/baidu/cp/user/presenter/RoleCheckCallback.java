/*
 * Turns a role list response into a yes or no answer for the listener: true for a non-empty role
 * list, false for a missing entity, a missing or empty list, or a failed request.
 */
package com.baidu.cp.user.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.RoleListEntity;

class RoleCheckCallback extends FormatResponseCallback<RoleListEntity> {
    private final CommunityUserPresenter.OnBoolResultListener listener;
    private final CommunityUserPresenter presenter;

    RoleCheckCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnBoolResultListener onBoolResultListener) {
        this.presenter = communityUserPresenter;
        this.listener = onBoolResultListener;
    }

    @Override
    public void onDataReceived(RoleListEntity roleListEntity) {
        // The empty case reuses onFailure with -1, so the listener gets false once, after the base
        // handler runs.
        if (roleListEntity == null || roleListEntity.roleList == null || roleListEntity.roleList.isEmpty()) {
            onFailure(-1, "");
            return;
        }
        CommunityUserPresenter.OnBoolResultListener onBoolResultListener = this.listener;
        if (onBoolResultListener != null) {
            onBoolResultListener.onResult3(true);
        }
    }

    @Override
    public void onFailure(int errno, String errmsg) {
        super.onFailure(errno, errmsg);
        CommunityUserPresenter.OnBoolResultListener onBoolResultListener = this.listener;
        if (onBoolResultListener != null) {
            onBoolResultListener.onResult3(false);
        }
    }
}
