/*
 * Turns the raw reply of the MinVipLoader request into a result for a ResultCallback. A fully
 * parsed MinVipInfo goes to onSuccess. A parse error or a missing part goes through onFailure,
 * which runs the superclass handler and then onError.
 */
package com.baidu.chengpian.base.model;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;

import stats2.ResultCallback;

public class MinVipCallback extends StatusCallback {
    private final ResultCallback callback;
    private final MinVipLoader loader;

    public MinVipCallback(MinVipLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorNo, String message) {
        super.onFailure(errorNo, message);
        if (callback != null)
            callback.onError(errorNo, message);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {

        try {
            MinVipEntity minVipEntity = JSON.parseObject(responseString, MinVipEntity.class);
            // Success needs the whole chain data then minivip to be present; an absent key leaves
            // a field null and falls through to onFailure.
            if (minVipEntity != null && minVipEntity.mData !=null && minVipEntity.mData.mMinVipInfo != null){
                if (callback != null)
                    callback.onSuccess(minVipEntity.mStatus.mCode, minVipEntity.mData.mMinVipInfo);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a thrown parse error or a missing part, so the caller gets
        // onError(statusCode, "") with the HTTP status as errorNo.
        onFailure(statusCode, "");
    }
    
}
