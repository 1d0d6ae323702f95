/*
 * Receives the new/old-user voucher result requested by onNewOldUserVoucherDataGet, with
 * markReceived carrying that call's isPaySuccess flag. Only when it is true does an error finish
 * the activity and a success show the voucher dialog and set pluginFlag; the page refresh runs on
 * every success when agentWebView exists.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.base.config.WKConfig;

import app.account.ServiceRegistry;

import stats2.ResultCallback;

public class VoucherReceiveCallback extends ResultCallback {
    private final PayDialogDocEditH5Activity activity;
    private final boolean markReceived;

    public VoucherReceiveCallback(PayDialogDocEditH5Activity activity, boolean markReceived){
        this.activity = activity;
        this.markReceived = markReceived;
    }

    @Override
    public void onError(int errno, Object data) {
        if(markReceived){
            activity.finish();
        }
    }

    @Override
    public void onSuccess(int errno, Object data) {
        if(markReceived){
            ServiceRegistry.getInstance().getReaderManager().showNewOldUserVoucherDialog(activity, "7", (String) data);
            WKConfig.getInstance().pluginFlag = true;
        }
        if(PayDialogDocEditH5Activity.getAgentWebView(activity) != null){
            // data is cast to String and passed as the only argument of the page function
            // refreshNewOldUserVoucher.
            PayDialogDocEditH5Activity.getAgentWebView(activity).evaluateJavascriptByFunctionNameAndParam("refreshNewOldUserVoucher", (String) data, null);
        }

    }


}
