/*
 * Handles a choice in the holder's bottom menu. Index 0 runs the skill action for the current item
 * entity and reports a follow-dialog cancel. Index 1 calls the holder's follow handler, or starts
 * login first, and reports a follow-dialog show. Any other index is ignored, and every choice is
 * dropped once the activity is gone.
 */
package com.baidu.cpcommunity.video.holder;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

/**
 * 底部菜单回调实现
 */
public class BottomMenuCallback implements CpCommunityVideoFeedViewHolder.OnItemSelectListener {
    private final CpCommunityVideoFeedViewHolder feedHolder;
    private final Activity activity;

    public BottomMenuCallback(CpCommunityVideoFeedViewHolder feedHolder, Activity activity) {
        this.feedHolder = feedHolder;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        if (CommonUtils2.isActivityGone(activity)) return;

        if (index == 0) {
            CpCommunityVideoFeedViewHolder.callSkillAction(feedHolder, CpCommunityVideoFeedViewHolder.getItemEntity(feedHolder));
            CpCommunityVideoFeedViewHolder.callReportFollowDialogCancel(feedHolder);
        } else if (index == 1) {
            // A logged-out user goes to login (passing 325) instead of the follow handler. The
            // show report below still fires in both branches.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 325);
            } else {
                feedHolder.handleFollowBtnClick(true);
            }
            CpCommunityVideoFeedViewHolder.callReportFollowDialogShow(feedHolder);
        }
    }
}
