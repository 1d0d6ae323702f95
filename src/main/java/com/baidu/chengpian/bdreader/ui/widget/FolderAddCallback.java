/*
 * Handles the response to the add-to-folder POST sent by ReaderVipFolderCardView. A status code of
 * 0 marks the card as added and opens the folder page. Any other code, or a response that cannot
 * be parsed, goes to onFailure, which shows the message as a long toast only when it is non-empty.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.toast.WenkuToast;

import services.ServiceLocator;

import callback.JsonCallback;

public class FolderAddCallback extends JsonCallback {

    private final ReaderVipFolderCardView cardView;

    public FolderAddCallback(ReaderVipFolderCardView cardView) {
        super();
        this.cardView = cardView;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        super.onFailure(statusCode, message);

        if (!TextUtils.isEmpty(message)) {
            WenkuToast.showLong(message);
        }
    }

    @Override
    public void onSuccess(int httpCode, String responseStr) {
        try {
            JSONObject json = JSON.parseObject(responseStr);

            JSONObject jsonObjectStatus = json.getJSONObject("status");
            if (jsonObjectStatus.getIntValue("code") == 0) {
                cardView.setAddFolderToDataLib(true);
                String url = "bdchengpian://chengpian/operation?type=188&highlightedLatestFolder=1";
                // The card's context is cast to Activity for routing.
                ServiceLocator.getInstance().getRouter().route((Activity) cardView.getContext(), url);
            } else {
                // The server's status code and msg are passed on, so a nonzero code with an empty
                // msg shows no toast.
                onFailure(jsonObjectStatus.getIntValue("code"), jsonObjectStatus.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse error, including a missing status object, passes an empty message, so no
            // toast is shown.
            onFailure(httpCode, "");
        }
    }
}
