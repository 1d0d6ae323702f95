/*
 * Handles the form POST response of deletePost, checking each level of the JSON before treating
 * status code 0 as success and reporting deleteSuccess. Failures close the work item dialog and
 * show a generic toast.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 删除post请求回调
 */
public class DeletePostCallback extends StatusCallback {
    private final CpWorkItemDialog dialog;

    public DeletePostCallback(CpWorkItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject data = JSON.parseObject(content);
            // A null parse result or a missing status is reported as a failure here instead of
            // throwing.
            if (data == null) {
                onFailure(statusCode, "");
                return;
            }

            // The cast throws if status is not a JSON object, and the catch logs that and turns it
            // into onFailure.
            JSONObject object = (JSONObject) data.get("status");
            if (object == null) {
                onFailure(statusCode, "");
                return;
            }

            int code = object.getIntValue("code");
            String msg = object.getString("msg");

            if (code == 0) {
                if (dialog.selectListener != null) {
                    dialog.selectListener.deleteSuccess();
                }
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    WenkuToast.show(msg);
                } else {
                    onFailure(statusCode, "");
                }
            }
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
            onFailure(statusCode, "");
        }
    }

    @Override
    public void onFailure(int statusCode, String errMsg) {
        // There is no loading dialog to close here, because deletePost never shows one.
        dialog.dismiss();
        WenkuToast.show("删除失败，请稍候再试");
    }
}
