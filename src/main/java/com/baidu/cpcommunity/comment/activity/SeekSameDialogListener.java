/*
 * Handles the choice made in the follow dialog that the bottom bar opens for a same-item request.
 * Position 1 follows the author through the top bar, and position 0 sends the request with true as
 * its flag. Each reports a stat through the listener's detail activity.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

public class SeekSameDialogListener implements CommunityPlainTextDetailActivity.ItemSelectListener {

    private final BottomBarClickListener listener;
    private final CommunityPlainTextDetailActivity activity;

    public SeekSameDialogListener(BottomBarClickListener listener, CommunityPlainTextDetailActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }
        switch (position) {
            // This branch has no login check; onSameRequest opens this dialog only after
            // confirming that the user is signed in.
            case 1:
                if (CommunityPlainTextDetailActivity.getTopBarOf(listener.detailActivity) != null) {
                    CommunityPlainTextDetailActivity.getTopBarOf(listener.detailActivity).handleFollowBtnClick(3);
                }
                CommunityPlainTextDetailActivity.reportPageView10476Of(listener.detailActivity);
                break;
            case 0:
                // The request is skipped when the post item or the data manager is missing, yet
                // the stat is still reported.
                if (CommunityPlainTextDetailActivity.getPostItemOf(listener.detailActivity) != null
                        && CommunityPlainTextDetailActivity.dataManagerOf(activity) != null) {
                    CommunityPlainTextDetailActivity.dataManagerOf(activity).requestMakeSame(activity,
                            CommunityPlainTextDetailActivity.getPostItemOf(listener.detailActivity).nid, true);
                }
                CommunityPlainTextDetailActivity.reportPageView10477Of(listener.detailActivity);
                break;
        }

    }
}
