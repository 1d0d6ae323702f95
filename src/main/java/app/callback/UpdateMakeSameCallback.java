/*
 * Handles the response to CommunityActions.updateMakeSame, where makeSame is the requested new
 * permission state. Status code 0 shows the matching success toast and closes the loading dialog.
 * If the weak reference still holds a live CommunityPlainTextDetailActivity, that activity is
 * given the new state. Every other reply, and any exception, goes to onFailure, which closes the
 * loading dialog and shows the failure text for the requested state.
 */
package app.callback;

import android.app.Activity;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;

import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.WeakReference;

class UpdateMakeSameCallback extends StatusCallback {
    private final CommunityActions actions;
    private final boolean makeSame;
    private final WeakReference<Activity> reference;

    public UpdateMakeSameCallback(CommunityActions actions, boolean makeSame, WeakReference<Activity> reference) {
        this.actions = actions;
        this.makeSame = makeSame;
        this.reference = reference;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        actions.dismissLoading();
        WenkuToast.show(makeSame ? "同款权限打开失败" : "同款权限关闭失败");
    }

    @Override
    public void onSuccess(int code, String jsonString) {
        try {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            if (jsonObject == null) {
                onFailure(code, "");
            } else {
                Object status = jsonObject.get("status");
                // The instanceof check turns a missing or non-object status into a failure without
                // throwing.
                if (status instanceof JSONObject) {
                    JSONObject statusObject = (JSONObject)status;
                    int bizCode = statusObject.getIntValue("code");
                    String msg = statusObject.getString("msg");
                    if (bizCode == 0) {
                        WenkuToast.show(makeSame ? "同款权限已打开" : "同款权限已关闭");
                        actions.dismissLoading();
                        // The reference may hold any Activity or nothing at all. Only a detail
                        // activity that is not gone is notified, while the toast and dismissal
                        // happen either way.
                        if (reference.get() instanceof CommunityPlainTextDetailActivity) {
                            CommunityPlainTextDetailActivity activity = (CommunityPlainTextDetailActivity)reference.get();
                            if (!CommonUtils2.isActivityGone(activity)) {
                                activity.onUpdateSameStatusSuccess(makeSame);
                            }
                        }
                    } else {
                        // The server msg is passed to onFailure but not shown; the user sees only
                        // the fixed failure text.
                        onFailure(code, msg);
                    }
                } else {
                    onFailure(code, "");
                }
            }
        } catch (Exception e) {
            onFailure(code, "");
            LogUtils2.log("reqUpdateSameStatus e:" + e);
        }
    }

}
