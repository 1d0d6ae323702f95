/*
 * Maps each follow-dialog choice to a request code: cancelling special follow sends 1, the same
 * code used to follow; cancelling follow sends 0; special follow sends 2.
 */
package com.baidu.cp.user.widget;

public class FollowStateSelectHandler implements CpFollowStateOpDialog.OnSelectListener {
    private final CommunityUserPageUserInfoView owner;

    public FollowStateSelectHandler(CommunityUserPageUserInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onSpecialFollowCancel() {
        owner.sendFollowAction(1);
    }

    @Override
    public void onCancelFollow() {
        owner.sendFollowAction(0);
    }

    @Override
    public void onSpecialFollow() {
        owner.sendFollowAction(2);
    }
}
