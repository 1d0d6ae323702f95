/*
 * Handles the server's answer on whether a reader who has not paid may copy the selected title
 * text. The reply's data.copySwitch decides: true shows a toast and copies, false either sends a
 * logged-out user to login or opens the copy title page.
 */
package com.baidu.chengpian.uniformbusinesscomponent.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.toast.WenkuToast;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import callback.JsonCallback;

import account.AccountManager;

import services.ServiceLocator;

class ReaderHeaderViewSf$CopyPermissionCallback extends JsonCallback {
    private final ReaderHeaderViewSf header;

    ReaderHeaderViewSf$CopyPermissionCallback(ReaderHeaderViewSf header) {
        this.header = header;
    }

    @Override
    public void onFailure(int method, String error) {
        super.onFailure(method, error);
        header.trackCopyTitle();
    }

    @Override
    public void onSuccess(int method, String result) {
        try {
            JSONObject jObject = JSON.parseObject(result);
            // A missing data object or copySwitch throws here, and the catch below sends such
            // replies to the copy title page.
            JSONObject data = jObject.getJSONObject("data");
            boolean copySwitch = data.getBoolean("copySwitch");
            if (copySwitch) {
                WenkuToast.showShort(AccountManager.get().getAppInfo().getContext(), "复制成功 新用户专享限时限免");
                if (!TextUtils.isEmpty(header.copyText)) {
                    DeviceUtils2.copyToClipboard(AccountManager.get().getAppInfo().getContext(), header.copyText);
                }
            } else {
                // Login is opened with event 306, which the header's onLoginSuccess turns into a
                // CopyLoginCallback so the copy resumes.
                if (!AccountManager.get().getLoginState().isLogin()) {
                    ServiceLocator.get().getNavService().openLogin((Activity) header.getContext(), 306);
                } else {
                    header.trackCopyTitle();
                }
            }
        } catch (Exception e) {
            header.trackCopyTitle();
        }
    }
}
