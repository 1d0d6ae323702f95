/*
 * Shows a reply row's avatar-frame view when the image loader reports that the frame image loaded,
 * and hides it on error; when the holder's layout has no frame view, neither result touches
 * anything.
 */
package com.baidu.cpcommunity.comment.holder;

import android.view.View;

import stats2.ResultCallback;

public class AvatarFrameLoadCallback extends ResultCallback {
    public final CommunityReplyViewHolder holder;

    public AvatarFrameLoadCallback(CommunityReplyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int errCode, Object errMsg) {
        if (holder.avatarFrameView != null) {
            holder.avatarFrameView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(int resCode, Object resData) {
        if (holder.avatarFrameView != null) {
            holder.avatarFrameView.setVisibility(View.VISIBLE);
        }

    }
}
