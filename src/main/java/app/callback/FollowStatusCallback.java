/*
 * Handles the follow-status request for CommunityActions.getFollowStatus. The caller gets true
 * with the data when the status code is 0 and data exists, and false with null otherwise.
 */
package app.callback;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.common.entity.CommunityGetFollowStatusEntity;

/**
 * 关注状态请求的回调
 */
class FollowStatusCallback extends StatusCallback {
    private final CommunityActions actions;
    private final CommunityActions.FollowStatusResultCallback callback;

    public FollowStatusCallback(CommunityActions actions, CommunityActions.FollowStatusResultCallback callback) {
        this.actions = actions;
        this.callback = callback;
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
            CommunityGetFollowStatusEntity response = JSON.parseObject(jsonString, CommunityGetFollowStatusEntity.class);
            // 接口状态不正确
            if (response == null || response.status == null || response.status.code != 0 || response.data == null) {
                // The server msg is passed when a status exists, but onFailure only gives the
                // caller false and null, so the message never reaches the user.
                onFailure(code, response == null || response.status == null ? "" : response.status.msg);
            } else {
                if (callback != null) {
                    callback.onResult(true, response.data);
                }
            }
        } catch (Exception e) {
            // Parse exceptions are logged and reported as a plain failure.
            LogUtils2.log(e.getMessage());
            onFailure(code, "");
        }
    }

}
