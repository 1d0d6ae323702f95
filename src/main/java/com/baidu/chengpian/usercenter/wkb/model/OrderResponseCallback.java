/*
 * Turns the raw HTTP response into WkbOrderData for a ResultCallback. Failures, including
 * unparseable bodies or a missing data section, are reported through onError.
 */
package com.baidu.chengpian.usercenter.wkb.model;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;

import stats2.ResultCallback;

/**
 * Description:  请求完成后的回调
 */
public class OrderResponseCallback extends StatusCallback {

    public final ResultCallback callback;
    public final OrderRepository repository;

    public OrderResponseCallback(OrderRepository repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String responseBody) {
        super.onFailure(statusCode, responseBody);
        if (callback != null) {
            // Only the status code is passed on; the error payload here is always null.
            callback.onError(statusCode, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        try {
            WkbOrderData orderData = JSON.parseObject(responseBody, WkbOrderData.class);
            // A response without a data object counts as a failure and goes through onFailure with
            // code -1, so the callback sees onError(-1, null).
            if (orderData != null && orderData.mData != null) {
                if (callback != null) {
                    callback.onSuccess(statusCode, orderData);
                }
            } else {
                onFailure(-1,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1,"");
        }
    }
}
