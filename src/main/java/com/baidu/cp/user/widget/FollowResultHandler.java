/*
 * Receives the outcome of a follow request sent by sendFollowAction. On success with data, it
 * stores the returned follow flags as the owner's new followState, restyles the button and logs
 * event 10517 with the button text.
 */
package com.baidu.cp.user.widget;

import com.baidu.cp.user.presenter.CommunityUserPresenter;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;

import util3.FollowStateUtils;

import stats3.StatisticsLogger;

public class FollowResultHandler implements CommunityUserPresenter.OnFollowListener {
    private final CommunityUserPageUserInfoView owner;

    public FollowResultHandler(CommunityUserPageUserInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onFollowResult(boolean success, CommunityFollowEntity.DataBean data) {
        // A failure or missing data leaves the previous state and button untouched.
        if (!success || data == null) {
            return;
        }
        this.owner.followState = FollowStateUtils.stateFromFlags(data.followStatus);
        owner.updateFollowButton(owner.followState);
        StatisticsLogger.logTypeEvent("10517", owner.followState == null ? "" : owner.followState.getBtnText());
    }
}
