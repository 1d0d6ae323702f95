/*
 * Links a dialog to the holder. The positive button sends the follow request with the stored
 * isFollow flag and reports "1"; the negative button only reports "0".
 */
package com.baidu.cpcommunity.video.holder;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;

public class UnfollowDialogCallback implements CommonAlertDialog.MsgDialogAllCallBack {
    private final CpCommunityVideoFeedViewHolder feedHolder;
    private final boolean isFollow;

    public UnfollowDialogCallback(CpCommunityVideoFeedViewHolder feedHolder, boolean isFollow) {
        this.feedHolder = feedHolder;
        this.isFollow = isFollow;
    }

    @Override
    public void onPositiveClick() {
        CpCommunityVideoFeedViewHolder.callRequestFollow(feedHolder, isFollow);
        CpCommunityVideoFeedViewHolder.callReportAction(feedHolder, "1");
    }

    @Override
    public void onNegativeClick() {
        // Cancelling leaves the follow state as it was and sends only the report.
        CpCommunityVideoFeedViewHolder.callReportAction(feedHolder, "0");
    }
}
