/*
 * Handles the response to the voucher request sent by onNewOldUserVoucherReceiver. A response
 * whose data.code is 1 leads to onNewOldUserVoucherDataGet with isPaySuccess true; a network
 * failure, any other code, a missing data object or a parse error finishes the activity.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;

public class PaySuccessVoucherCheckCallback extends StatusCallback {
    private final PayDialogDocEditH5Activity activity;

    public PaySuccessVoucherCheckCallback(PayDialogDocEditH5Activity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        super.onFailure(statusCode, errorMsg);
        activity.finish();
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        try{
            // An empty body returns here without finishing the activity, unlike every other
            // non-success path in this class.
            if(TextUtils.isEmpty(responseBody)){
                return;
            }
            JSONObject result =  JSON.parseObject(responseBody);
            JSONObject data = result.getJSONObject("data");
            // Starts at -1 so a response without a data object falls through to finish.
            int code = -1;
            if(data != null){
                code = data.getIntValue("code");
            }
            if(code == 1){
                activity.onNewOldUserVoucherDataGet(WKConfig.getInstance().isPageTypeOne(), true);
                return;
            }
        }catch (Throwable ignore){
            ignore.printStackTrace();
        }
        activity.finish();
    }
}
