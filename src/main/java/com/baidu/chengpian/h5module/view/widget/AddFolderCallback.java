/*
 * Handles the server reply to the add-folder request that SearchVipFolderCardView.addFolderToLib
 * sends. A reply whose status.code is 0 marks the card as added and opens the latest-folder page.
 * A non-zero code, or a failed request, ends in onFailure, which shows the server's message, or a
 * fixed retry text, as a long toast.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

/**
 * 添加文件夹请求回调
 */
public class AddFolderCallback extends StatusCallback {

    /**
     * The card that sent the request. It is updated and navigated from here on success.
     */
    public final SearchVipFolderCardView cardView;

    public AddFolderCallback(SearchVipFolderCardView view) {
        this.cardView = view;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);

        // Uses the server's message when there is one. A null or empty message falls back to the
        // fixed retry text.
        if (!TextUtils.isEmpty(responseString)) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), responseString);
        } else {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "添加失败，请稍后再试");
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {

        try {
            // An unparseable body or a missing "status" object throws. The catch below only prints
            // the trace, so no toast is shown in that case.
            JSONObject jsonObject = JSON.parseObject(responseString);
            JSONObject statusJson = jsonObject.getJSONObject("status");

            int code = statusJson.getIntValue("code");
            if (code == 0) {
                // 添加成功
                cardView.setAddFolderToDataLib(true);
                SearchVipFolderCardView.showLatestFolder(cardView);

            } else {
                // 添加失败
                String msgString = statusJson.getString("msg");
                // Sends a business error down the transport-failure path, passing the status code
                // as statusCode, so both show the same toast.
                onFailure(code, msgString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
