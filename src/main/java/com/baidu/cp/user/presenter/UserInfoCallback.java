/*
 * Forwards a parsed user info entity to the presenter's listener, if one was given.
 */
package com.baidu.cp.user.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.CommunityUserInfoEntity;

class UserInfoCallback extends FormatResponseCallback<CommunityUserInfoEntity> {
    private final CommunityUserPresenter.OnGetUserInfoListener listener;
    private final CommunityUserPresenter presenter;

    UserInfoCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnGetUserInfoListener onGetUserInfoListener) {
        this.presenter = communityUserPresenter;
        this.listener = onGetUserInfoListener;
    }

    /**
     * This class has no failure override, so a failed request never reaches the listener; only
     * received data is passed on.
     */
    @Override
    public void onDataReceived(CommunityUserInfoEntity communityUserInfoEntity) {
        CommunityUserPresenter.OnGetUserInfoListener onGetUserInfoListener = this.listener;
        if (onGetUserInfoListener != null) {
            onGetUserInfoListener.onSuccess2(communityUserInfoEntity);
        }
    }
}
