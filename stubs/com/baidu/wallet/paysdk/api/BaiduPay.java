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

    public void doBindCardExt(Context context, BindBack bindBack, Map map2, String text3) {
    }

    public void preOrderPay(Context context, String text1, String text2, PayCallBack payCallBack, HashMap hashMap4) {
    }

    public void doPrecashierPay(Context context, String text1, PayCallBack payCallBack, Map map3, PrecashierCreateOrderResponse precashierCreateOrderResponse) {
    }

    public void doPayRNAuth(Context context, String text1, RNAuthCallBack rNAuthCallBack) {
    }

    public void doRNAuth(Context context, Map params, RNAuthCallBack rNAuthCallBack) {
    }

    public void doCheckPwd(Context context, Map params, CheckCallBack checkCallBack) {
    }

    public void checkPwd(Context context, CheckCallBack checkCallBack) {
    }
}
