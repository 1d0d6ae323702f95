/*
 * Handles the follow request for CommunityActions.follow. A reply counts as success only when it
 * maps to CommunityFollowEntity with status code 0 and non-null data. Then the caller gets true
 * with the data, and, when the stored id is non-empty, event 346 is dispatched with that id and
 * the new followStatus. Any other reply toasts a message chosen by business code and ends in
 * onFailure, which gives the caller false and null.
 */
package app.callback;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.common.entity.CommunityFollowEntity;

import component.toolkit.utils.toast.WenkuToast;

class FollowCallback extends StatusCallback {
    private final CommunityActions actions;
    private final CommunityActions.FollowResultCallback callback;
    /**
     * Holds the third constructor argument, which CommunityActions.follow fills with its firstTime
     * parameter; only the event uses it.
     */
    private final String nid;

    public FollowCallback(CommunityActions actions, CommunityActions.FollowResultCallback callback, String nid) {
        this.actions = actions;
        this.callback = callback;
        this.nid = nid;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        if (callback != null) {
            callback.onResult(false, null);
        }
    }

    @Override
    public void onSuccess(int code, String jsonString) {
        try {
            CommunityFollowEntity response = JSON.parseObject(jsonString, CommunityFollowEntity.class);
            // Status code 0 with null data also lands here; that case skips the toast switch and
            // only calls onFailure.
            if (response == null || response.status == null || response.status.code != 0 || response.data == null) {
                if (response != null && response.status != null) {
                    int bizCode = response.status.code;
                    if (bizCode != 0) {
                        // Known business codes get their own toast, and any other non-zero code
                        // gets the general retry text. The server msg is what goes on to
                        // onFailure, while the user sees the fixed text.
                        switch (bizCode) {
                            case 110016: {
                                WenkuToast.show("操作频繁，请稍后再试");
                                break;
                            }
                            case 910001: {
                                WenkuToast.show("账号异常，暂时无法关注");
                                break;
                            }
                            case 910002: {
                                WenkuToast.show("TA的账号异常，暂时无法关注");
                                break;
                            }
                            case 910003: {
                                WenkuToast.show("该内容暂时无法关注哦");
                                break;
                            }
                            default: {
                                WenkuToast.show("系统开小差儿了，请稍后重试");
                            }
                        }
                    }
                    onFailure(code, response.status.msg);
                } else {
                    // A null response or a missing status shows no toast here.
                    onFailure(code, "");
                }
            } else {
                if (callback != null) {
                    callback.onResult(true, response.data);
                }
                // The event is sent after the caller's callback, with an entity that carries only
                // nid and followStatus.
                if (!TextUtils.isEmpty(nid)) {
                    CommunityMixItemEntity entity = new CommunityMixItemEntity();
                    entity.nid = nid;
                    entity.followStatus = response.data.followStatus;
                    EventDispatcher.getInstance().sendEvent(new Event(346, entity));
                }
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            onFailure(code, "");
        }
    }

}
