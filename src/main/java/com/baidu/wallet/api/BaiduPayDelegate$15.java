/*
 * Login-result listener for a pre-order pay from the precashier. Success logs an open-result event
 * with value "1" and the captured statistics parameters, then starts the pre-order pay with the
 * captured order and extra info. Code 603 starts login again through the pay login proxy. Other
 * failures log value "0" only when the pass login status is "1", then report code 2. No path here
 * clears a login proxy.
 */
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.quadalor.wallet.statistics.api.StatisticManager;
import com.quadalor.wallet.utils.StatHelper;

import java.util.HashMap;
import java.util.Map;

public class BaiduPayDelegate$15 implements ILoginBackListener {
    public final BaiduPayDelegate delegate;
    public final Map statParams;
    public final PayCallBack payCallBack;
    public final Context context;
    public final String orderInfo;
    public final String extraInfo;

    public BaiduPayDelegate$15(BaiduPayDelegate baiduPayDelegate, Map map, PayCallBack payCallBack, Context context, String str, String str2) {
        this.delegate = baiduPayDelegate;
        this.statParams = map;
        this.payCallBack = payCallBack;
        this.context = context;
        this.orderInfo = str;
        this.extraInfo = str2;
    }

    @Override
    public void onFail(int i, String str) {
        if (603 == i) {
            com.quadalor.wallet.api.WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getPayLoginProxy(this.delegate));
        } else {
            if (StatHelper.getPassLoginStatus().equals("1")) {
                StatisticManager.onEventWithValues("percashier_openbduss_result", StatHelper.collectData(StatHelper.getOrderNo(), "0"), this.statParams);
            }
            if (this.payCallBack != null) {
                this.payCallBack.onPayResult(2, "");
            }
        }
    }

    @Override
    public void onSuccess(int i, String str) {
        StatisticManager.onEventWithValues("percashier_openbduss_result", StatHelper.collectData(StatHelper.getOrderNo(), "1"), this.statParams);
        // The pay receives a fresh empty map; statParams feed only the statistics events.
        BaiduPay.getInstance().preOrderPay(this.context, this.orderInfo, this.extraInfo, this.payCallBack, new HashMap());
    }
}
