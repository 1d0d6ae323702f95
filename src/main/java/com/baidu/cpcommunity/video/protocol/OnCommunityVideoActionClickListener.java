package com.baidu.cpcommunity.video.protocol;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

import app.callbacks.IndexCallback;
import app.callbacks.ToggleCallback;

/**
 * Actions of a community video feed item that its host carries out: liking, following and
 * sharing.
 */
public interface OnCommunityVideoActionClickListener {

    /**
     * Like tapped; the host reports the new like state through likeCallback.
     */
    void onActionWithOptions(CommunityMixItemEntity item, ToggleCallback likeCallback);

    /**
     * Follow tapped with the current follow status code; the result goes to callback.
     */
    void onActionClick(CommunityMixItemEntity item, int followStatus, IndexCallback callback);

    /**
     * Share tapped.
     */
    void onItemClick(CommunityMixItemEntity item);
}
