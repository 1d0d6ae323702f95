/*
 * Carries the result of a follow request back to the holder that made it, so the entity, the enum
 * state and the button stay in step.
 */
package com.baidu.cp.tab.redesigned.holder;

import callback.CommunityListOwner;
import util3.FollowStateUtils;

/**
 * 关注状态变化监听者。
 */
public class FollowStatusListener implements CommunityListOwner {

    private final CommunityRecommendUsersViewHolder owner;

    public FollowStatusListener(CommunityRecommendUsersViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFollowStatusChanged(int followStatus) {
        // Writing into the entity means a later bind from the same user object shows the new
        // status.
        owner.user.followStatus = followStatus;
        owner.followState = FollowStateUtils.stateFromFlags(followStatus);
        owner.updateFollowButton();
    }
}
