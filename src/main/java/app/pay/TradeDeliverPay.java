/*
 * Runs a delivery-trade payment. When the host is an OrderInfo2 with flag set, handle first turns
 * the incoming params into a trade detail through buildTrade. It then picks a cashier code from
 * the host's channel name. A known code sends the params straight to the front cashier through
 * BaiduLBSPay; otherwise the inherited WalletPayment flow takes them, using the maketrade URL that
 * is only supplied while the local build is off.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.lbspay.BaiduLBSPay;
import com.baidu.chengpian.paywizardservicecomponent.trade.WalletTrade;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import app.config3.ApiConfig;
import app.payment.params.OrderInfo2;
import payment.PaymentFlow;

/**
 * Delivery-trade payment. When the host is an OrderInfo2 with flag set, the trade detail is
 * built locally from the incoming params; otherwise the maketrade endpoint is used.
 */
public class TradeDeliverPay extends WalletPayment {

    /**
     * Stores trade_id as the host signature and effect_str as its pay token, reports order
     * creation, then parses the JSON string under url into a flat string map returned as a
     * successful trade; null params or any exception along the way yields a WalletTrade with null
     * detail and false.
     */
    public final WalletTrade buildTrade(Map<String, String> params) {
        if (params != null) {
            try {
                if (params.containsKey("trade_id")) {
                    String trade_id = params.get("trade_id");
                    session.getHost().setSignature(trade_id);
                }

                if (params.containsKey("effect_str")) {
                    String activity_id = params.get("effect_str");
                    session.getHost().setPayToken(activity_id);
                }
                // Runs after both host fields are set, so the report sees them, and before the url
                // parse, so it happens even when parsing then fails.
                reportOrderCreate(session.getHost());

                // Flatten the JSON held under "url" into the trade detail map
                Map<String, String> url = new HashMap<>();
                JSONObject data = JSON.parseObject(params.get("url"));
                Set<Map.Entry<String, Object>> entrys = data.entrySet();
                for (Map.Entry<String, Object> entry : entrys) {
                    // Values become strings via toString, so {"a":{"b":1}} gives the entry a ->
                    // {"b":1}; a null value throws here and the whole build falls through to the
                    // failed trade.
                    url.put(entry.getKey(), entry.getValue().toString());
                }

                return new WalletTrade(url, true);
            } catch (Exception e) {

            }
        }
        return new WalletTrade(null, false);
    }

    /**
     * Drives both the local trade build in handle and the empty maketrade URL.
     */
    public final boolean isEnabled() {
        OrderInfo2 delegate = getDelegate();
        return delegate != null && delegate.flag;
    }

    /**
     * Takes the SDK request data for the host activity, adds token and payChannel, then opens the
     * front cashier with the given params; any exception is caught and ignored.
     */
    private void payByChannel(@NonNull String payChannel, Map<String, String> params) {
        try {
            Activity activity = session.getHost().getContext();
            String reqData = BaiduLBSPay.getInstance().getReqData(activity);
            JSONObject jsonObject = JSON.parseObject(reqData);
            jsonObject.put("token", "lbspay");
            jsonObject.put("payChannel", payChannel);
            // Created lazily so the cashier call receives the callback built by initCallback.
            if (payCallback == null) {
                initCallback();
            }
            BaiduLBSPay.getInstance().doCallFrontCashierPay(activity, null, payCallback, params, jsonObject.toJSONString());
        } catch (Exception e) {}
    }

    // Maps the selected channel to its cashier channel code; empty when none applies
    private String getWiseCode() {
        String channel = session.getHost().getChannelName();
        if ("wx".equals(channel)) {
            return "BAIDU-SUPER-WECHAT-WISE";
        }
        if ("zfb".equals(channel)) {
            return "BAIDU-ALIPAY-WISE";
        }
        if ("dxm".equals(channel)) {
            return "BAIDU-BAIFUBAO-WISE";
        }
        // Any other name, including null, lands here, which sends handle on to super.handle.
        return "";
    }

    @Nullable
    public final OrderInfo2 getDelegate() {
        // The session null check lets this run before setup without throwing; a host of any other
        // type gives null, which turns the local build off.
        if (session != null && session.getHost() instanceof OrderInfo2) {
            return (OrderInfo2)session.getHost();
        }
        return null;
    }

    public TradeDeliverPay(PaymentFlow host) {
        super(host);
    }

    @Override
    public void handle(Map<String, String> params) {
        if (isEnabled()) {
            WalletTrade trade = buildTrade(params);
            // On failure params stay as received; on success they are replaced by the parsed url
            // map, e.g. url {"k":"v"} makes params {k=v}.
            if (trade.isOrderSuccess()) {
                params = trade.getTradeDetail();
            }
        }

        // Channel choice does not depend on isEnabled: wx, zfb or dxm bypass super.handle even
        // when no local trade was built.
        final String channel = getWiseCode();
        if (!TextUtils.isEmpty(channel)) {
            payByChannel(channel, params);
        } else {
            super.handle(params);
        }
    }

    @Override
    public String getMakeTradeUrl() {
        // With the local build on the URL is empty, since the trade detail then comes from the
        // params.
        if (!isEnabled()) {
            return ApiConfig.ApiEndpoints.appcpHost + "cpbizapi/delivertrade/maketrade";
        }
        return "";
    }
}
