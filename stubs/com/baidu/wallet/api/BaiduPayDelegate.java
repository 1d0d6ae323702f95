// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.api.BaiduPayDelegate (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.api;

import android.content.Context;
import android.view.View;
import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.paysdk.securitycenter.AppConfigManager;
import java.util.Map;

public class BaiduPayDelegate {
    private static final BaiduPayDelegate INSTANCE = new BaiduPayDelegate();

    public static View getPayLoginProxy(BaiduPayDelegate baiduPayDelegate) {
        return null;
    }

    public static void backToRemoteApp(BaiduPayDelegate baiduPayDelegate, Context context, Map map2) {
    }

    public static String getTag() {
        return null;
    }

    public static void setHandlePassLoginResult(BaiduPayDelegate baiduPayDelegate, Object result) {
    }

    public static LoginProxy getBindLoginProxy(BaiduPayDelegate baiduPayDelegate) {
        return null;
    }

    public static void setBindLoginProxy(BaiduPayDelegate baiduPayDelegate, LoginProxy loginProxy) {
    }

    public String assembleResult(Object value0, boolean flag1) {
        return null;
    }

    public static String assembleFailResult(BaiduPayDelegate baiduPayDelegate, String text1, String text2) {
        return null;
    }

    public static Object getSecurityCenterLoginProxy(BaiduPayDelegate baiduPayDelegate) {
        return null;
    }

    public static void setSecurityCenterLoginProxy(BaiduPayDelegate baiduPayDelegate, Object loginProxy) {
    }

    public static void startSecurityCenter(BaiduPayDelegate baiduPayDelegate, String text1, Context context, AppConfigManager appConfigManager) {
    }

    public void doPay(Context context, String orderInfo, PayCallBack payCallBack, Map extraParams) {
    }

    public static Object getPrecashierLoginProxy(BaiduPayDelegate baiduPayDelegate) {
        return null;
    }

    public static void setPrecashierLoginProxy(BaiduPayDelegate baiduPayDelegate, Object loginProxy) {
    }

    public static View getPayRNAuthLoginListener(BaiduPayDelegate baiduPayDelegate) {
        return null;
    }

    public static void setPayRNAuthLoginListener(BaiduPayDelegate baiduPayDelegate, Object listener) {
    }

    public static void notifyFingerprintStateChanged(BaiduPayDelegate baiduPayDelegate) {
    }

    public static View getRNAuthLoginListener(BaiduPayDelegate baiduPayDelegate) {
        return null;
    }

    public static void setRNAuthLoginListener(BaiduPayDelegate baiduPayDelegate, Object listener) {
    }

    public static String assembleErrorResult(BaiduPayDelegate baiduPayDelegate, String text1, String text2) {
        return null;
    }

    public static View getDoCheckPwdLoginListener(BaiduPayDelegate baiduPayDelegate) {
        return null;
    }

    public static void setDoCheckPwdLoginListener(BaiduPayDelegate baiduPayDelegate, Object listener) {
    }

    public static View getCheckPwdLoginListener(BaiduPayDelegate baiduPayDelegate) {
        return null;
    }

    public static void setCheckPwdLoginListener(BaiduPayDelegate baiduPayDelegate, Object listener) {
    }

    public static BaiduPayDelegate getInstance() {
        return INSTANCE;
    }

    public static void doPayAfterLogin(BaiduPayDelegate baiduPayDelegate, Context context, String orderInfo, PayCallBack payCallBack, Map extraParams) {
    }

    public void reOrderPay(Object value0) {
    }

    /** The sign-in request a card binding waits on. */
    public static class LoginProxy {
        public android.content.Context getContext() {
            return null;
        }
    }
}
