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

    public static View getPayLoginProxy(BaiduPayDelegate baiduPayDelegate0) {
        return null;
    }

    public static void backToRemoteApp(BaiduPayDelegate baiduPayDelegate0, Context context1, Map map2) {
    }

    public static String getTag() {
        return null;
    }

    public static void setHandlePassLoginResult(BaiduPayDelegate baiduPayDelegate0, Object value1) {
    }

    public static LoginProxy getBindLoginProxy(BaiduPayDelegate baiduPayDelegate0) {
        return null;
    }

    public static void setBindLoginProxy(BaiduPayDelegate baiduPayDelegate0, LoginProxy value1) {
    }

    public String assembleResult(Object value0, boolean flag1) {
        return null;
    }

    public static String assembleFailResult(BaiduPayDelegate baiduPayDelegate0, String text1, String text2) {
        return null;
    }

    public static Object getSecurityCenterLoginProxy(BaiduPayDelegate baiduPayDelegate0) {
        return null;
    }

    public static void setSecurityCenterLoginProxy(BaiduPayDelegate baiduPayDelegate0, Object value1) {
    }

    public static void startSecurityCenter(BaiduPayDelegate baiduPayDelegate0, String text1, Context context2, AppConfigManager appConfigManager3) {
    }

    public void doPay(Context context0, String text1, PayCallBack payCallBack2, Map map3) {
    }

    public static Object getPrecashierLoginProxy(BaiduPayDelegate baiduPayDelegate0) {
        return null;
    }

    public static void setPrecashierLoginProxy(BaiduPayDelegate baiduPayDelegate0, Object value1) {
    }

    public static View getPayRNAuthLoginListener(BaiduPayDelegate baiduPayDelegate0) {
        return null;
    }

    public static void setPayRNAuthLoginListener(BaiduPayDelegate baiduPayDelegate0, Object value1) {
    }

    public static void notifyFingerprintStateChanged(BaiduPayDelegate baiduPayDelegate0) {
    }

    public static View getRNAuthLoginListener(BaiduPayDelegate baiduPayDelegate0) {
        return null;
    }

    public static void setRNAuthLoginListener(BaiduPayDelegate baiduPayDelegate0, Object value1) {
    }

    public static String assembleErrorResult(BaiduPayDelegate baiduPayDelegate0, String text1, String text2) {
        return null;
    }

    public static View getDoCheckPwdLoginListener(BaiduPayDelegate baiduPayDelegate0) {
        return null;
    }

    public static void setDoCheckPwdLoginListener(BaiduPayDelegate baiduPayDelegate0, Object value1) {
    }

    public static View getCheckPwdLoginListener(BaiduPayDelegate baiduPayDelegate0) {
        return null;
    }

    public static void setCheckPwdLoginListener(BaiduPayDelegate baiduPayDelegate0, Object value1) {
    }

    public static BaiduPayDelegate getInstance() {
        return INSTANCE;
    }

    public static void doPayAfterLogin(BaiduPayDelegate baiduPayDelegate0, Context context1, String text2, PayCallBack payCallBack3, Map map4) {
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
