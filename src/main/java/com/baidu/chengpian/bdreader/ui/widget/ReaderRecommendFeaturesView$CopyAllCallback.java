/*
 * Handles the reply to the copy-all POST that requestPurchase sends. The JSON body is parsed into
 * CopyAllEntity, and when it carries non-empty text, that text is copied to the system clipboard
 * through the app context before the owning view shows its success dialog.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.bdreader.ui.entitiy.CopyAllEntity;

import account.AccountManager;

import callback.JsonCallback;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class ReaderRecommendFeaturesView$CopyAllCallback extends JsonCallback {

    public final ReaderRecommendFeaturesView view;

    public ReaderRecommendFeaturesView$CopyAllCallback(ReaderRecommendFeaturesView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int code, String response) {
        // Any parse, clipboard or dialog exception is printed and swallowed, so a malformed body
        // or missing data shows nothing to the user.
        try {
            CopyAllEntity copyAllEntity = JSON.parseObject(response, CopyAllEntity.class);
            if (copyAllEntity.data != null && !TextUtils.isEmpty(copyAllEntity.data.text)) {
                DeviceUtils2.copyToClipboard(AccountManager.getInstance().getAppService().getAppContext(), copyAllEntity.data.text);
                ReaderRecommendFeaturesView.onCopyAllSucceed(this.view, copyAllEntity.data.text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
