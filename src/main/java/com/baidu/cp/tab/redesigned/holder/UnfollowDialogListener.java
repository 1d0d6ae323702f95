/*
 * Answers the unfollow dialog: the positive button calls the holder's follow() to send the current
 * status to the list's listener, and the negative button leaves everything unchanged.
 */
package com.baidu.cp.tab.redesigned.holder;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;

/**
 * 取消关注弹窗监听器。
 */
public class UnfollowDialogListener implements CommonAlertDialog.MsgDialogAllCallBack {

    private final CommunityRecommendUsersViewHolder owner;

    public UnfollowDialogListener(CommunityRecommendUsersViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNegativeClick() {
        // Do nothing.
    }

    @Override
    public void onPositiveClick() {
        owner.follow();
    }
}
