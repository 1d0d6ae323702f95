/*
 * Handles the share-link request: passes a non-empty share URL from the response to the listener,
 * and reports null for a missing entity, an empty URL or a failed request.
 */
package com.baidu.cp.user.presenter;

import android.text.TextUtils;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.cp.user.entity.ShareLinkEntity;

class ShareLinkCallback extends FormatResponseCallback<ShareLinkEntity> {
    private final CommunityUserPresenter.OnShareUrlListener listener;
    private final CommunityUserPresenter presenter;

    ShareLinkCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnShareUrlListener onShareUrlListener) {
        this.presenter = communityUserPresenter;
        this.listener = onShareUrlListener;
    }

    @Override
    public void onDataReceived(ShareLinkEntity shareLinkEntity) {
        // Routing the empty case through onFailure keeps one rule for listeners: a string means a
        // usable link, and null means none.
        if (shareLinkEntity == null || TextUtils.isEmpty(shareLinkEntity.shareUrl)) {
            onFailure(-1, "");
            return;
        }
        CommunityUserPresenter.OnShareUrlListener onShareUrlListener = this.listener;
        if (onShareUrlListener != null) {
            onShareUrlListener.onResult(shareLinkEntity.shareUrl);
        }
    }

    @Override
    public void onFailure(int errno, String errmsg) {
        super.onFailure(errno, errmsg);
        CommunityUserPresenter.OnShareUrlListener onShareUrlListener = this.listener;
        if (onShareUrlListener != null) {
            onShareUrlListener.onResult(null);
        }
    }
}
