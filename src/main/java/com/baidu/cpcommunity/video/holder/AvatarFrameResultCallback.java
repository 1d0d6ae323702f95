/*
 * Shows the holder's avatar frame when a stats2 result succeeds and hides it when the result is an
 * error. If the item view's context is no longer valid, it does nothing.
 */
package com.baidu.cpcommunity.video.holder;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

public class AvatarFrameResultCallback extends stats2.ResultCallback {
    private final CpCommunityVideoFeedViewHolder feedHolder;

    public AvatarFrameResultCallback(CpCommunityVideoFeedViewHolder feedHolder) {
        this.feedHolder = feedHolder;
    }

    @Override
    public void onError(int command, Object errMsg) {
        // Returns early so that no view is changed after the item view's context has become
        // invalid.
        if (CommonUtils2.isContextInvalid(feedHolder.itemView.getContext())) return;

        CpCommunityVideoFeedViewHolder.callSetAvatarFrameVisible(feedHolder, false);
    }

    @Override
    public void onSuccess(int command, Object result) {
        if (CommonUtils2.isContextInvalid(feedHolder.itemView.getContext())) return;

        CpCommunityVideoFeedViewHolder.callSetAvatarFrameVisible(feedHolder, true);
    }
}
