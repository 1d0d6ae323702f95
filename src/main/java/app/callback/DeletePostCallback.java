/*
 * Handles the delete response. Success needs a parsed object with a status object whose code is 0;
 * then a success toast shows, the loading dialog closes and the listener, if any, gets true. All
 * other outcomes go to onFailure, including exceptions, which are logged first. onFailure closes
 * the loading dialog, toasts and gives the listener false.
 */
package app.callback;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.tab2.StateListener;

import component.toolkit.utils.toast.WenkuToast;

class DeletePostCallback extends StatusCallback {
    private final CommunityActions actions;
    private final StateListener listener;

    public DeletePostCallback(CommunityActions actions, StateListener listener) {
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        actions.dismissLoading();
        // The server message is shown only when the HTTP code is 200 and the message is non-empty.
        // For example, an HTTP 200 reply with business code 3 and msg "x" shows "x". A parse error
        // passes "" and gets the generic text.
        if (code == 200 && !TextUtils.isEmpty(message)) {
            WenkuToast.show(message);
        } else {
            WenkuToast.show("删除失败，请稍后重试");
        }
        if (listener != null) {
            listener.onStateChanged(false);
        }
    }

    @Override
    public void onSuccess(int code, String jsonString) {
        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            if (jsonObject != null) {
                JSONObject statusObject = (JSONObject)jsonObject.get("status");
                if (statusObject != null) {
                    int bizCode = statusObject.getIntValue("code");
                    String msg = statusObject.getString("msg");
                    if (bizCode == 0) {
                        WenkuToast.show("删除成功");
                        actions.dismissLoading();
                        if (listener != null) {
                            listener.onStateChanged(true);
                        }
                    } else {
                        onFailure(code, msg);
                    }
                } else {
                    onFailure(code, "");
                }
            } else {
                onFailure(code, "");
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            onFailure(code, "");
        }
    }

}
