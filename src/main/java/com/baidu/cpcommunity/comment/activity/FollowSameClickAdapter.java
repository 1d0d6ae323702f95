/*
 * Maps the top bar's follow-same type to an activity action: 1 opens the skill router, 3 requests
 * the same status, and 2 checks notification permission. Any other type does nothing.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.cpcommunity.comment.widget.CommunityDetailPageTopBar;

public class FollowSameClickAdapter implements CommunityDetailPageTopBar.FollowSameClickListener {
    private final CommunityPlainTextDetailActivity activity;
    private final CommunityPlainTextDetailActivity otherActivity;

    public FollowSameClickAdapter(CommunityPlainTextDetailActivity activity, CommunityPlainTextDetailActivity activity2) {
        this.activity = activity;
        this.otherActivity = activity2;
    }

    @Override
    public void onFollowSame(int type) {
        if (type == 1) {
            // Every branch passes both stored activities in the same order.
            CommunityPlainTextDetailActivity.openSkillRouterOf(this.activity, this.otherActivity);
        } else if (type == 3) {
            CommunityPlainTextDetailActivity.requestSameStatusOf(this.activity, this.otherActivity);
        } else if (type == 2) {
            CommunityPlainTextDetailActivity.checkNotificationPermissionOf(this.activity, this.otherActivity);
        }
    }
}
