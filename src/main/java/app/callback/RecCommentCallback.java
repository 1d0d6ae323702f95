/*
 * Handles the recommended-comment request for CommunityActions.getRecComments. The caller gets
 * true and the data when the status code is 0 and data exists. Any other reply, or an exception
 * (which is logged), gives false with null.
 */
package app.callback;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.common.entity.CommunityRecCommentListEntity;

class RecCommentCallback extends StatusCallback {
    private final CommunityActions actions;
    private final CommunityActions.RecCommentResultCallback callback;

    public RecCommentCallback(CommunityActions actions, CommunityActions.RecCommentResultCallback callback) {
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
            CommunityRecCommentListEntity response = JSON.parseObject(jsonString, CommunityRecCommentListEntity.class);
            if (response == null || response.status == null || response.status.code != 0 || response.data == null) {
                // The message chosen here goes only to super.onFailure; the caller still receives
                // just false and null.
                onFailure(code, response == null || response.status == null ? "" : response.status.msg);
            } else {
                if (callback != null) {
                    callback.onResult(true, response.data);
                }
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            onFailure(code, "");
        }
    }

}
