/*
 * Handles the block request sent by CommunityActions.blockPost. A reply counts as success only
 * when it parses to an object with a status object whose code is 0; then a success toast shows,
 * the shared loading dialog closes and the listener gets true. Every other outcome goes into
 * onFailure, including a parse exception, a null body, a missing status or a non-zero code.
 * onFailure closes the loading dialog, gives the listener false and toasts.
 */
package app.callback;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.tab2.StateListener;

import component.toolkit.utils.toast.WenkuToast;

class BlockPostCallback extends StatusCallback {
    private final CommunityActions actions;
    private final StateListener listener;

    public BlockPostCallback(CommunityActions actions, StateListener listener) {
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        actions.dismissLoading();

        // No null check here; blockPost marks the listener @NonNull.
        listener.onStateChanged(false);
        // The server msg is shown when present. Paths from onSuccess that pass an empty string
        // fall back to the generic failure text.
        if (TextUtils.isEmpty(message)) {
            WenkuToast.show("屏蔽失败，请稍后重试");
        } else {
            WenkuToast.show(message);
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
                        WenkuToast.show("屏蔽成功");
                        actions.dismissLoading();
                        listener.onStateChanged(true);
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
            onFailure(code, "");
        }
    }

}
