/*
 * Handles the response to a follow request: parses the raw JSON body into a follow entity and
 * reports success with its data, or shows a toast and reports failure. Every failure path goes
 * through onFailure, which calls the base handler first and then tells the listener false with
 * null data.
 */
package com.baidu.cp.user.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;

import component.toolkit.utils.toast.WenkuToast;

class FollowCallback extends StatusCallback {
    private final CommunityUserPresenter.OnFollowListener listener;
    private final CommunityUserPresenter presenter;

    FollowCallback(CommunityUserPresenter communityUserPresenter, CommunityUserPresenter.OnFollowListener onFollowListener) {
        this.presenter = communityUserPresenter;
        this.listener = onFollowListener;
    }

    @Override
    public void onFailure(int errno, String errmsg) {
        super.onFailure(errno, errmsg);
        CommunityUserPresenter.OnFollowListener onFollowListener = this.listener;
        if (onFollowListener != null) {
            onFollowListener.onFollowResult(false, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            CommunityFollowEntity entity = JSON.parseObject(responseString, CommunityFollowEntity.class);
            // Success needs all of these: a parsed entity, a status, status code 0 and non-null
            // data. A code-0 reply without data falls through case 0 with no toast but still
            // counts as a failure.
            if (entity == null || entity.status == null || entity.status.code != 0 || entity.data == null) {
                // A toast is shown only when a status exists; a missing entity or status fails
                // silently with an empty message.
                if (!(entity == null || entity.status == null)) {
                    switch (entity.status.code) {
                        case 0:
                            break;
                        case 110016:
                            WenkuToast.show("操作频繁，请稍后再试");
                            break;
                        case 910001:
                            WenkuToast.show("账号异常，暂时无法关注");
                            break;
                        case 910002:
                            WenkuToast.show("TA的账号异常，暂时无法关注");
                            break;
                        case 910003:
                            WenkuToast.show("该内容暂时无法关注哦");
                            break;
                        default:
                            WenkuToast.show("系统开小差儿了，请稍后重试");
                            break;
                    }
                    // The server's own message is passed on, while the listener still sees only
                    // false.
                    onFailure(statusCode, entity.status.msg);
                    return;
                }
                onFailure(statusCode, "");
                return;
            }
            CommunityUserPresenter.OnFollowListener onFollowListener = this.listener;
            if (onFollowListener != null) {
                onFollowListener.onFollowResult(true, entity.data);
            }
        } catch (Exception e) {
            LogUtils2.logError(e.getMessage());
            onFailure(statusCode, "");
        }
    }
}
