/*
 * Forwards a parsed forum summary to the presenter's listener, if one was given.
 */
package com.baidu.cp.user.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.CommunityUserForumInfoEntity;

class ForumInfoCallback extends FormatResponseCallback<CommunityUserForumInfoEntity> {
    private final CommunityUserPresenter.OnGetUserForumInfoListener listener;
    private final CommunityUserPresenter presenter;

    ForumInfoCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnGetUserForumInfoListener onGetUserForumInfoListener) {
        this.presenter = communityUserPresenter;
        this.listener = onGetUserForumInfoListener;
    }

    /**
     * Only received data is forwarded. This class has no failure override, so a failed request
     * never reaches the listener.
     */
    @Override
    public void onDataReceived(CommunityUserForumInfoEntity communityUserForumInfoEntity) {
        CommunityUserPresenter.OnGetUserForumInfoListener onGetUserForumInfoListener = this.listener;
        if (onGetUserForumInfoListener != null) {
            onGetUserForumInfoListener.onSuccess3(communityUserForumInfoEntity);
        }
    }
}
