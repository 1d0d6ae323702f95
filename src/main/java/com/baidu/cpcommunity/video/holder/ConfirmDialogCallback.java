/*
 * Links a confirm dialog to the holder. Confirming sends the follow request with the stored
 * isFollow flag and reports action "1"; cancelling only reports "0".
 */
package com.baidu.cpcommunity.video.holder;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;

public class ConfirmDialogCallback implements CommonAlertDialog.MsgDialogAllCallBack {
    private final CpCommunityVideoFeedViewHolder feedHolder;
    private final boolean isFollow;

    public ConfirmDialogCallback(CpCommunityVideoFeedViewHolder feedHolder, boolean isFollow) {
        this.feedHolder = feedHolder;
        this.isFollow = isFollow;
    }

    @Override
    public void onPositiveClick() {
        // The request goes out before the report. Because isFollow is fixed at construction, each
        // instance always acts in one direction.
        CpCommunityVideoFeedViewHolder.callRequestFollow(feedHolder, isFollow);
        CpCommunityVideoFeedViewHolder.callReportAction(feedHolder, "1");
    }

    @Override
    public void onNegativeClick() {
        CpCommunityVideoFeedViewHolder.callReportAction(feedHolder, "0");
    }
}
