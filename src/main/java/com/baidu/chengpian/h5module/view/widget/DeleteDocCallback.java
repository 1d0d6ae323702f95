/*
 * Handles the GET response of deleteDoc: a status code of 0 reports deleteSuccess to the dialog's
 * listener, and any other outcome shows the server message or a generic failure toast.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 删除文件请求回调类
 */
public class DeleteDocCallback extends StatusCallback {
    private final CpWorkItemDialog dialog;

    public DeleteDocCallback(CpWorkItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            // A missing status object or an unparseable body throws and lands in the catch, which
            // treats it as a failure.
            JSONObject data = JSON.parseObject(content);
            int code = data.getJSONObject("status").getIntValue("code");
            String msg = data.getJSONObject("status").getString("msg");
            if (code == 0) {
                if (dialog.selectListener != null) {
                    dialog.selectListener.deleteSuccess();
                }
            } else {
                // A non-zero code that comes with a message shows only that message; without a
                // message it falls back to onFailure.
                if (!TextUtils.isEmpty(msg)) {
                    WenkuToast.show(msg);
                } else {
                    onFailure(statusCode, "");
                }
            }
        } catch (Exception e) {
            onFailure(statusCode, "");
        }

        // Runs on every path through onSuccess, including after onFailure has already dismissed
        // the loading dialog.
        if (dialog.needLoading) {
            dialog.dismissLoading();
        }
    }

    @Override
    public void onFailure(int statusCode, String errMsg) {
        if (dialog.needLoading) {
            dialog.dismissLoading();
        }
        dialog.dismiss();
        WenkuToast.show("删除失败，请稍候再试");
    }
}
