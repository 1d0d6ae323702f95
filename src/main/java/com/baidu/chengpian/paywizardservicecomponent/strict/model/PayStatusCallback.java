/*
 * Turns the reply of a payment-status request into listener calls: a parsed reply whose status
 * code is 0 is passed on whole to onPayStatus, and every other outcome ends in onErrorCode. A
 * network failure, a reply that cannot be parsed, or a reply lacking the status object each report
 * -1, while a non-zero status code reports the data part's status value.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict.model;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;

import pay.flow.PayStatusListener;

public class PayStatusCallback extends StatusCallback {

    public final PayStatusQuery owner;
    public final PayStatusListener listener;

    public PayStatusCallback(PayStatusQuery owner, PayStatusListener l) {
        this.owner = owner;
        listener = l;
    }

    @Override
    public void onFailure(int statusCode, String content) {
        if (listener != null){
            // -1 marks a request that got no usable reply, as opposed to a status sent by the
            // server.
            listener.onErrorCode(-1);
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            PayStatusEntity entity = JSON.parseObject(content, PayStatusEntity.class);
            // A null or malformed reply, or one without a status or data object, throws here or
            // below and falls into the catch, which reports -1.
            int code = entity.mStatus.mCode;
            if (code == 0) {
                if (listener != null){
                    listener.onPayStatus(entity);
                }
            } else {
                // non-zero status code: report the payment status from the data part
                if (listener != null){
                    listener.onErrorCode(entity.mData.mStatus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null){
                listener.onErrorCode(-1);
            }
        }
    }
}
