/*
 * Callback for a precashier pay-type change. When the change succeeds, it resets the precashier
 * state in the pay data cache and reruns doPay with the captured context, order, callback and
 * extra parameters. Failed changes and the set notification do nothing.
 */
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.paysdk.precashier.IModifyPayTypeCallback;
import com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeDefaultData;
import com.baidu.wallet.paysdk.storage.PayDataCache;

import java.util.Map;

public class BaiduPayDelegate$16 implements IModifyPayTypeCallback {
    public final BaiduPayDelegate delegate;
    public final Context context;
    public final String orderInfo;
    public final PayCallBack payCallBack;
    public final Map extraParams;

    public BaiduPayDelegate$16(BaiduPayDelegate baiduPayDelegate, Context context, String str, PayCallBack payCallBack, Map map) {
        this.delegate = baiduPayDelegate;
        this.context = context;
        this.orderInfo = str;
        this.payCallBack = payCallBack;
        this.extraParams = map;
    }

    @Override
    public void onPayTypeModified(PrecashierModifyPayTypeDefaultData precashierModifyPayTypeDefaultData) {
        // The reset runs first, so doPay starts from the cleared cache state.
        PayDataCache.getInstance().resetFromPrecashier();
        // The modified pay-type data passed in is not used.
        this.delegate.doPay(this.context, this.orderInfo, this.payCallBack, this.extraParams);
    }

    @Override
    public void onPayTypeModifiedFailed(int i, String str) {
    }

    @Override
    public void onPayTypeSetted() {
    }
}
