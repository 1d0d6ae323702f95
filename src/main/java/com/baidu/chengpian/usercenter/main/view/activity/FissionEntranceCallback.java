/*
 * HTTP callback for the request sent by fetchFissionEntranceData. It clears the fragment's loading
 * flag on failure and on success, so a new request can start. On success it parses the body with
 * fastjson and passes one field of the parsed data to the ResultCallback, chosen by entranceType.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.usercenter.entity.FissionEntranceEntity;

import stats2.ResultCallback;

public class FissionEntranceCallback extends StatusCallback {
    public final NewAdministrateFragment owner;
    public final int entranceType;
    public final ResultCallback callback;

    public FissionEntranceCallback(NewAdministrateFragment owner, int entranceType, ResultCallback callback) {
        this.owner = owner;
        this.entranceType = entranceType;
        this.callback = callback;
    }

    @Override
    public void onFailure(int status, String message) {
        super.onFailure(status, message);
        NewAdministrateFragment.setFissionLoading(owner, false);
    }

    @Override
    public void onSuccess(int status, String data) {
        // Any exception from parsing or from the callback is swallowed, and the caller then gets
        // no result. The loading flag is cleared before parsing, so it is reset even in that case.
        try {
            NewAdministrateFragment.setFissionLoading(owner, false);
            FissionEntranceEntity entity = JSON.parseObject(data, FissionEntranceEntity.class);
            if (entity != null && entity.mData != null) {
                // Type 1, which fetchFissionEntrance uses, forwards showInUserTab; type 2 forwards
                // showInReaderHeader. Any other type, a null entity or a null mData sends nothing
                // to the callback.
                if (entranceType == 1) {
                    callback.onSuccess(entity.mStatus.mCode, entity.mData.showInUserTab);

                } else if (entranceType == 2) {
                    callback.onSuccess(entity.mStatus.mCode, entity.mData.showInReaderHeader);
                }
            }
        } catch (Exception e) {}

    }
}
