/*
 * Handles the request-make-same response from CommunityActions.requestMakeSame. The activity is
 * held weakly and cast to CommunityPlainTextDetailActivity. On status code 0 the loading dialog
 * closes and the activity receives showLoading and the response data. The showLoading flag decides
 * whether failures are announced: onFailure always closes the loading dialog but toasts only when
 * the flag is true.
 */
package app.callback;

import android.app.Activity;
import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.cpcommunity.common.entity.CommunityRequestMakeSameEntity;

import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.WeakReference;

class MakeSameCallback extends StatusCallback {
    private final CommunityActions actions;
    private final WeakReference<Activity> reference;
    private final boolean showLoading;

    public MakeSameCallback(CommunityActions actions, WeakReference<Activity> reference, boolean showLoading) {
        this.actions = actions;
        this.reference = reference;
        this.showLoading = showLoading;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        actions.dismissLoading();
        if (showLoading) {
            WenkuToast.show("求同款失败，请稍后重试");
        }
    }

    @Override
    public void onSuccess(int code, String jsonString) {
        final CommunityPlainTextDetailActivity activity = (CommunityPlainTextDetailActivity)reference.get();
        // If the activity has been collected or is gone, the response is dropped without parsing.
        if (CommonUtils2.isActivityGone(activity)) {
            return;
        }
        try {
            CommunityRequestMakeSameEntity response = JSON.parseObject(jsonString, CommunityRequestMakeSameEntity.class);
            if (response != null && response.status != null) {
                if (response.status.code != 0) {
                    // With showLoading and a server message, that message replaces the generic
                    // text. Otherwise onFailure runs with the business code in place of the HTTP
                    // code.
                    if (showLoading && !TextUtils.isEmpty(response.status.msg)) {
                        actions.dismissLoading();
                        WenkuToast.show(response.status.msg);
                    } else {
                        onFailure(response.status.code, "");
                    }
                } else {
                    actions.dismissLoading();
                    activity.onRequestOrMakeSameSuccess(showLoading, response.data);
                }
            } else {
                onFailure(code, "");
            }
        } catch (Exception e) {
            // Exceptions from parsing or from the activity callback end in onFailure and are
            // logged.
            onFailure(code, "");
            LogUtils2.log("requestOrMakeSame e:" + e);
        }
    }

}
