/*
 * Login-result listener for a pay request. On success it resumes the payment through the delegate,
 * using the order, callback and extra parameters it captured. A failure code of 603 starts login
 * again through the delegate's pay login proxy instead of failing. Any other failure records
 * statistics and reports result code 2 to the caller; for a remote pay it then tries to return to
 * the calling app. Within that failure path, the delegate's pass-login result handler is reset to
 * null only when a pay callback is present.
 */
package com.baidu.wallet.api;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.quadalor.wallet.core.utils.LogUtil;
import com.quadalor.wallet.statistics.api.StatisticManager;
import com.quadalor.wallet.utils.StatHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduPayDelegate$10 implements ILoginBackListener {
    public final BaiduPayDelegate delegate;
    public final PayCallBack payCallBack;
    public final Context context;
    public final Map extraParams;
    public final String orderInfo;

    public BaiduPayDelegate$10(BaiduPayDelegate baiduPayDelegate, PayCallBack payCallBack, Context context, Map map, String str) {
        this.delegate = baiduPayDelegate;
        this.payCallBack = payCallBack;
        this.context = context;
        this.extraParams = map;
        this.orderInfo = str;
    }

    @Override
    public void onFail(int i, String str) {
        // On code 603 a plain login is started again through the same pay login proxy, and nothing
        // is reported to the pay callback yet.
        if (603 == i) {
            com.quadalor.wallet.api.WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getPayLoginProxy(this.delegate));
        } else {
            List<String> statData = StatHelper.collectData(StatHelper.getOrderNo());
            Map hashMap = new HashMap();
            hashMap.put("sp_no", StatHelper.getSpNo());
            hashMap.put("pay_amount", StatHelper.getPayAmount());
            StatisticManager.onEventWithValues("std_pay_not_login", statData, hashMap);
            // The open-result event with value "0" is logged only when the pass login status is
            // "1". Remote pays log order, merchant and source package; local pays go through
            // payLoginSeneor.
            if (StatHelper.getPassLoginStatus().equals("1")) {
                if (PayDataCache.getInstance().isRemotePay()) {
                    StatisticManager.onEventWithValues("rmt_openbduss_result", StatHelper.collectData(StatHelper.getOrderNo(), StatHelper.getSpNo(), StatHelper.getFromPkg(), "0"));
                } else {
                    StatHelper.payLoginSeneor("lcl_openbduss_result", "0");
                }
            }
            if (this.payCallBack != null) {
                // Both branches report the same code 2 with an empty message.
                if (PayDataCache.getInstance().isRemotePay()) {
                    this.payCallBack.onPayResult(2, "");
                } else {
                    this.payCallBack.onPayResult(2, "");
                }
                if (PayDataCache.getInstance().isRemotePay()) {
                    // Returning to the remote app throws when no activity can handle it. The
                    // exception is only logged, so the handler below is still reset.
                    try {
                        BaiduPayDelegate.backToRemoteApp(this.delegate, this.context, this.extraParams);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.e(BaiduPayDelegate.getTag(), e.getMessage(), e);
                    }
                }
                BaiduPayDelegate.setHandlePassLoginResult(this.delegate, null);
            }
        }
    }

    @Override
    public void onSuccess(int i, String str) {
        if (PayDataCache.getInstance().isRemotePay()) {
            StatisticManager.onEventWithValues("rmt_openbduss_result", StatHelper.collectData(StatHelper.getOrderNo(), StatHelper.getSpNo(), StatHelper.getFromPkg(), "1"));
        } else {
            StatHelper.payLoginSeneor("lcl_openbduss_result", "1");
        }
        // A pay login proxy without a context cannot resume the payment. In that case the code
        // caches "-1" as bank code and card type, logs a pay-cancel event and reports code 2.
        if (BaiduPayDelegate.getPayLoginProxy(this.delegate).getContext() != null) {
            BaiduPayDelegate.doPayAfterLogin(this.delegate, BaiduPayDelegate.getPayLoginProxy(this.delegate).getContext(), this.orderInfo, this.payCallBack, this.extraParams);
            return;
        }
        StatHelper.cacheBankCode("-1");
        StatHelper.cacheCardType("-1");
        StatHelper.statServiceEvent("std_pay_cancel");
        if (this.payCallBack != null) {
            this.payCallBack.onPayResult(2, "");
        }
    }
}
