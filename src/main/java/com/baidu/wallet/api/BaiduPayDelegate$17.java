/*
 * Login-result listener for a precashier pay. After login it calls doPrecashierPay with the
 * captured context, order, callback, extra parameters and create-order response, then clears the
 * delegate's precashier login proxy. Code 603 starts login again through that same proxy and keeps
 * it. Any other failure reports code 2 with an empty message and clears the proxy.
 */
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.baidu.wallet.paysdk.datamodel.PrecashierCreateOrderResponse;

import java.util.Map;

public class BaiduPayDelegate$17 implements ILoginBackListener {
    public final BaiduPayDelegate delegate;
    public final Context context;
    public final String orderInfo;
    public final PayCallBack payCallBack;
    public final Map extraParams;
    public final PrecashierCreateOrderResponse createOrderResponse;

    public BaiduPayDelegate$17(BaiduPayDelegate baiduPayDelegate, Context context, String str, PayCallBack payCallBack, Map map, PrecashierCreateOrderResponse precashierCreateOrderResponse) {
        this.delegate = baiduPayDelegate;
        this.context = context;
        this.orderInfo = str;
        this.payCallBack = payCallBack;
        this.extraParams = map;
        this.createOrderResponse = precashierCreateOrderResponse;
    }

    @Override
    public void onFail(int i, String str) {
        if (603 == i) {
            com.quadalor.wallet.api.WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getPrecashierLoginProxy(this.delegate));
        } else {
            if (this.payCallBack != null) {
                this.payCallBack.onPayResult(2, "");
            }
            // The proxy is cleared whether or not a callback was given.
            BaiduPayDelegate.setPrecashierLoginProxy(this.delegate, null);
        }
    }

    @Override
    public void onSuccess(int i, String str) {
        BaiduPay.getInstance().doPrecashierPay(this.context, this.orderInfo, this.payCallBack, this.extraParams, this.createOrderResponse);
        // The proxy is cleared only after doPrecashierPay returns.
        BaiduPayDelegate.setPrecashierLoginProxy(this.delegate, null);
    }
}
