/*
 * Handles the choice made in the follow dialog that the bottom bar opens once a same-item request
 * was already made. Position 0 runs the notification permission check, and position 1 follows the
 * author or sends a signed-out user to login first. Each branch reports a page-view stat through
 * the detail activity held by the bottom-bar listener.
 */
package com.baidu.cpcommunity.comment.activity;

import app.account.ServiceRegistry;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import stats2.ProtocolManager;

public class AlreadySeekSameDialogListener implements CommunityPlainTextDetailActivity.ItemSelectListener {

    private final BottomBarClickListener listener;
    private final CommunityPlainTextDetailActivity activity;

    public AlreadySeekSameDialogListener(BottomBarClickListener listener, CommunityPlainTextDetailActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // The dialog can outlive its host, so nothing runs once the activity is gone.
        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }
        switch (position) {
            case 0:
                activity.checkNotificationPermission();
                CommunityPlainTextDetailActivity.reportPageView10477Of(listener.detailActivity);
                break;
            case 1:
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 323);
                    CommunityPlainTextDetailActivity.reportPageView10476Of(listener.detailActivity);
                    break;
                }
                // Signed-in path: the top bar may be absent, and then only the stat is reported.
                if (CommunityPlainTextDetailActivity.getTopBarOf(listener.detailActivity) != null) {
                    CommunityPlainTextDetailActivity.getTopBarOf(listener.detailActivity).handleFollowBtnClick(2);
                }
                CommunityPlainTextDetailActivity.reportPageView10476Of(listener.detailActivity);
                break;
        }

    }
}
