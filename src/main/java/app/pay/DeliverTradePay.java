/*
 * A WalletPayment for delivery trades. When the host names a known channel, it pays directly
 * through BaiduLBSPay's front cashier with that channel; otherwise it uses the inherited handle.
 * The channel comes from the host's return-url field, which here holds a short channel code.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.android.lbspay.BaiduLBSPay;

import app.config3.ApiConfig;
import payment.PaymentFlow;

import java.util.Map;

public class DeliverTradePay extends WalletPayment {

    public DeliverTradePay(PaymentFlow session) {
        super(session);
    }

    private String getChannelName() {
        String channelName = "";
        String returnUrl = session.getHost().getReturnUrl();//channelcode
        // Only wx, zfb and dxm map to a channel. Anything else, including null, gives the empty
        // name that makes handle fall back to super.handle.
        if ("wx".equals(returnUrl)) {
            channelName = "BAIDU-SUPER-WECHAT-WISE";
        } else if ("zfb".equals(returnUrl)) {
            channelName = "BAIDU-ALIPAY-WISE";
        } else if ("dxm".equals(returnUrl)) {
            channelName = "BAIDU-BAIFUBAO-WISE";
        }
        return channelName;
    }

    public final void payWithChannel(@NonNull String channelName, Map<String, String> params) {
        try {
            Activity context = session.getHost().getContext();
            String reqData = BaiduLBSPay.getInstance().getReqData(context);
            com.alibaba.fastjson.JSONObject obj = com.alibaba.fastjson.JSON.parseObject(reqData);
            // The SDK request data is parsed and given a fixed token and the chosen payChannel
            // before it is sent back as JSON text. Any exception in this method is caught and
            // nothing further happens.
            obj.put("token", "lbspay");
            obj.put("payChannel", channelName);
            if (payCallback == null) {
                initCallback();
            }
            BaiduLBSPay.getInstance().doCallFrontCashierPay(context, null, payCallback, params, obj.toJSONString());
        } catch (Exception e) {
        }

    }

    @Override
    public void handle(Map<String, String> params) {
        String channelName = getChannelName();
        if (!TextUtils.isEmpty(channelName)) {
            payWithChannel(channelName, params);
        } else {
            super.handle(params);
        }
    }

    @Override
    public String getMakeTradeUrl() {
        String url = ApiConfig.ApiEndpoints.appcpHost + "cpbizapi/delivertrade/gototrade";
        return url;
    }
}
