/*
 * Login-result listener for a bind-card request. After a successful login whose proxy still has a
 * context, it starts card binding with the captured parameters; otherwise it reports -5 to the
 * bind callback. Code 603 starts login again through the delegate's bind login proxy and leaves
 * that proxy set; every other outcome clears it.
 */
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.android.pay.BindBack;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.quadalor.wallet.statistics.api.StatisticManager;

import java.util.Map;

public class BaiduPayDelegate$11 implements ILoginBackListener {
    public final BaiduPayDelegate delegate;
    public final BindBack bindBack;
    public final Context context;
    public final Map extraParams;
    public final String bindParam;

    public BaiduPayDelegate$11(BaiduPayDelegate baiduPayDelegate, BindBack bindBack, Context context, Map map, String str) {
        this.delegate = baiduPayDelegate;
        this.bindBack = bindBack;
        this.context = context;
        this.extraParams = map;
        this.bindParam = str;
    }

    @Override
    public void onFail(int i, String str) {
        if (603 == i) {
            com.quadalor.wallet.api.WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getBindLoginProxy(this.delegate));
        } else {
            if (this.bindBack != null) {
                StatisticManager.onEvent("#onBindResult");
                this.bindBack.onBindResult(-5, null);
            }
            BaiduPayDelegate.setBindLoginProxy(this.delegate, null);
        }
    }

    @Override
    public void onSuccess(int i, String str) {
        // A missing proxy or proxy context is treated as a failed bind and gets the same -5 the
        // failure path reports.
        if (BaiduPayDelegate.getBindLoginProxy(this.delegate) == null || BaiduPayDelegate.getBindLoginProxy(this.delegate).getContext() == null) {
            if (this.bindBack != null) {
                this.bindBack.onBindResult(-5, null);
            }
            BaiduPayDelegate.setBindLoginProxy(this.delegate, null);
            return;
        }
        // Binding uses the context captured at construction; the proxy's context is only checked,
        // not passed on.
        BaiduPay.getInstance().doBindCardExt(this.context, this.bindBack, this.extraParams, this.bindParam);
        BaiduPayDelegate.setBindLoginProxy(this.delegate, null);
    }
}
