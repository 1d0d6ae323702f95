/*
 * Handles the server reply to the add-to-folder post that LowViewRetentionListActivity sends. A
 * status code of 0 marks the activity as added, which also redraws its bottom button, and then
 * routes to the data library with the newest folder highlighted. Any other code, or any exception
 * while parsing, goes to onFailure, which shows the message as a long toast if it is not empty.
 */
package com.baidu.chengpian.bdreader.lowviewretention;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.toast.WenkuToast;

import callback.JsonCallback;

import services.ServiceLocator;

public class AddFolderCallback extends JsonCallback {

    private final LowViewRetentionListActivity activity;

    public AddFolderCallback(LowViewRetentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int position, String responseString) {
        try {
            JSONObject jsonObject = JSON.parseObject(responseString);
            JSONObject statusObj = jsonObject.getJSONObject("status");
            // If the reply has no "status" object, statusObj is null and this call throws; the
            // catch below turns that into the generic failure toast.
            if (statusObj.getIntValue("code") == 0) {
                // Setting the flag first means the activity's next button click routes to the
                // library instead of posting the same folder again.
                activity.setAddFolderToDataLib(true);
                ServiceLocator.getInstance().getAppService().routeTo(activity, "bdchengpian://chengpian/operation?type=188&highlightedLatestFolder=1");
            } else {
                // The server's status code takes the place of the position argument here.
                onFailure(statusObj.getIntValue("code"), statusObj.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(position, "添加失败，请稍后重试");
        }
    }

    @Override
    public void onFailure(int position, String message) {
        super.onFailure(position, message);
        if (!TextUtils.isEmpty(message)) {
            WenkuToast.showLong(message);
        }
    }
}
