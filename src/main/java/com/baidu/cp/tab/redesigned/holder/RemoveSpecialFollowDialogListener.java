/*
 * Answers the remove-special-follow dialog: the positive button calls the holder's follow(), which
 * sends the current status to the list's listener, and the negative button does nothing.
 */
package com.baidu.cp.tab.redesigned.holder;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;

/**
 * 移除特别关注弹窗监听器。
 */
public class RemoveSpecialFollowDialogListener implements CommonAlertDialog.MsgDialogAllCallBack {

    private final CommunityRecommendUsersViewHolder owner;

    public RemoveSpecialFollowDialogListener(CommunityRecommendUsersViewHolder owner) {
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
