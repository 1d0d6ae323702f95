package com.baidu.cpcommunity.comment.widget;

import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;

import app.callback.CommunityActions;

/**
 * Hands the result of a follow request from the top bar back to the bar, with the click position
 * that started it.
 */
public class DetailTopBarFollowListener implements CommunityActions.FollowResultCallback {
    private final CommunityDetailPageTopBar topBar;
    private final int position;

    public DetailTopBarFollowListener(CommunityDetailPageTopBar topBar, int position) {
        this.topBar = topBar;
        this.position = position;
    }

    @Override
    public void onResult(boolean success, CommunityFollowEntity.DataBean data) {
        CommunityDetailPageTopBar.notifyFollowResult(topBar, position, success, data);
    }
}
