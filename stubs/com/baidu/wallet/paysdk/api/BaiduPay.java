// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.api.BaiduPay (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.api;

import android.content.Context;
import com.baidu.android.pay.BindBack;
import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.api.CheckCallBack;
import com.baidu.wallet.paysdk.datamodel.PrecashierCreateOrderResponse;
import com.baidu.wallet.rnauth.RNAuthCallBack;
import java.util.HashMap;
import java.util.Map;

public class BaiduPay {
    private static final BaiduPay INSTANCE = new BaiduPay();

    public static BaiduPay getInstance() {
        return INSTANCE;
    }

    public void doBindCardExt(Context context0, BindBack bindBack1, Map map2, String text3) {
    }

    public void preOrderPay(Context context0, String text1, String text2, PayCallBack payCallBack3, HashMap hashMap4) {
    }

    public void doPrecashierPay(Context context0, String text1, PayCallBack payCallBack2, Map map3, PrecashierCreateOrderResponse precashierCreateOrderResponse4) {
    }

    public void doPayRNAuth(Context context0, String text1, RNAuthCallBack rNAuthCallBack2) {
    }

    public void doRNAuth(Context context0, Map map1, RNAuthCallBack rNAuthCallBack2) {
    }

    public void doCheckPwd(Context context0, Map map1, CheckCallBack checkCallBack2) {
    }

    public void checkPwd(Context context0, CheckCallBack checkCallBack1) {
    }
}
