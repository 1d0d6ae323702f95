/*
 * Handles the choice made in the follow dialog that the bottom bar's make-same button opens.
 * Position 1 follows the author, or sends a signed-out user to login instead. Position 0 records
 * the make-same request and opens the post's skill router. Both report a stat through the
 * listener's detail activity, and other positions do nothing.
 */
package com.baidu.cpcommunity.comment.activity;

import app.account.ServiceRegistry;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import stats2.ProtocolManager;

public class MakeSameDialogListener implements CommunityPlainTextDetailActivity.ItemSelectListener {

    private final BottomBarClickListener listener;
    private final CommunityPlainTextDetailActivity activity;

    public MakeSameDialogListener(BottomBarClickListener listener, CommunityPlainTextDetailActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // The dialog may be answered after the host activity has closed, so this guard comes
        // first.
        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }
        switch (position) {
            case 1:
                // A signed-out user gets the login screen and the follow is skipped, but the stat
                // is still reported.
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    ServiceRegistry.getInstance().getShelfManager().startLogin(activity, 322);
                    CommunityPlainTextDetailActivity.reportPageView10476Of(listener.detailActivity);
                    break;
                }
                if (CommunityPlainTextDetailActivity.getTopBarOf(listener.detailActivity) != null) {
                    CommunityPlainTextDetailActivity.getTopBarOf(listener.detailActivity).handleFollowBtnClick(1);
                }
                CommunityPlainTextDetailActivity.reportPageView10476Of(listener.detailActivity);
                break;
            case 0:
                if (CommunityPlainTextDetailActivity.getPostItemOf(listener.detailActivity) != null) {
                    // The data manager is null-checked here, but the router still opens when it is
                    // null, as long as the post item exists.
                    if (CommunityPlainTextDetailActivity.dataManagerOf(activity) != null) {
                        CommunityPlainTextDetailActivity.dataManagerOf(activity).requestMakeSame(activity,
                                CommunityPlainTextDetailActivity.getPostItemOf(listener.detailActivity).nid, false);
                    }
                    ServiceRegistry.getInstance().getShelfManager().openRouter(activity,
                            CommunityPlainTextDetailActivity.getPostItemOf(listener.detailActivity).skillRouter);
                }
                CommunityPlainTextDetailActivity.reportPageView10477Of(listener.detailActivity);
                break;
        }
    }
}
