/*
 * Relays the avatar frame image load result to the profile header view: success shows the frame
 * and error hides it. Both are skipped when the view's context is invalid, so frame visibility and
 * name margin stay as they were.
 */
package com.baidu.cp.user.widget;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import stats2.ResultCallback;

public class AvatarFrameLoadCallback extends ResultCallback {
    private final CommunityUserPageUserInfoView owner;

    public AvatarFrameLoadCallback(CommunityUserPageUserInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, Object msg) {
        if (CommonUtils2.isContextInvalid(owner.getContext())) {
            return;
        }
        owner.setAvatarFrameVisible(false);
    }

    @Override
    public void onSuccess(int code, Object msg) {
        if (CommonUtils2.isContextInvalid(owner.getContext())) {
            return;
        }
        owner.setAvatarFrameVisible(true);
    }
}
