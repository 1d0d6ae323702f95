/*
 * Handles the share-info request for CommunityActions.getShareInfo. The caller gets true with the
 * data when the status code is 0 and data exists; otherwise onFailure gives it false and null.
 */
package app.callback;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.common.entity.CommunityPostShareInfoResponse;

import component.toolkit.utils.toast.WenkuToast;

class ShareInfoCallback extends StatusCallback {
    private final CommunityActions actions;
    private final CommunityActions.ShareInfoResultCallback callback;

    public ShareInfoCallback(CommunityActions actions, CommunityActions.ShareInfoResultCallback callback) {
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
            CommunityPostShareInfoResponse response =
                    JSON.parseObject(jsonString, CommunityPostShareInfoResponse.class);
            if (response == null || response.status == null || response.status.code != 0 || response.data == null) {
                // When the server returned a status, its msg is toasted here, even for code 0 with
                // null data. A null body or a missing status toasts nothing here.
                if (response != null && response.status != null) {
                    WenkuToast.show(response.status.msg);
                    onFailure(code, response.status.msg);
                } else {
                    onFailure(code, "");
                }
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
