/*
 * Login-result listener that opens the security center once login succeeds, passing on the
 * captured parameter, context and result callback. Code 603 starts login again through the
 * delegate's security center login proxy. Other failures report -5 with a fixed message. Success
 * and non-603 failures both clear that proxy afterwards.
 */
package com.baidu.wallet.api;

import android.content.Context;

import com.baidu.wallet.paysdk.securitycenter.AppConfigManager;

public class BaiduPayDelegate$13 implements ILoginBackListener {
    public final BaiduPayDelegate delegate;
    public final String param;
    public final Context context;
    public final AppConfigManager resultCallback;

    public BaiduPayDelegate$13(BaiduPayDelegate baiduPayDelegate, String str, Context context, AppConfigManager appConfigManager) {
        this.delegate = baiduPayDelegate;
        this.param = str;
        this.context = context;
        this.resultCallback = appConfigManager;
    }

    @Override
    public void onFail(int i, String str) {
        if (603 == i) {
            com.quadalor.wallet.api.WalletLoginHelper.getInstance().onlyLogin(BaiduPayDelegate.getSecurityCenterLoginProxy(this.delegate));
        } else {
            // The result callback is optional on this path, but on success it is passed to
            // startSecurityCenter without a check.
            if (this.resultCallback != null) {
                this.resultCallback.onResult(-5, "未登录");
            }
            BaiduPayDelegate.setSecurityCenterLoginProxy(this.delegate, null);
        }
    }

    @Override
    public void onSuccess(int i, String str) {
        BaiduPayDelegate.startSecurityCenter(this.delegate, this.param, this.context, this.resultCallback);
        BaiduPayDelegate.setSecurityCenterLoginProxy(this.delegate, null);
    }
}
