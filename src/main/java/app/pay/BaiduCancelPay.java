/*
 * Cancels a pending payment. handle passes a CancelOrderTask to TaskExecutor2, so the cancel
 * request runs off the calling thread. parseTrade reads the canceltrade response into a
 * WalletTrade and copies the trade id onto the session host. Both the task and parseTrade use the
 * shared session, so they depend on it until reset releases it.
 */
package app.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.WalletTrade;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

import app.config3.ApiConfig;
import app.util5.TaskExecutor2;
import cashier.AbstractPayFlow;
import payment.PaymentFlow;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消支付
 */
public class BaiduCancelPay extends AbstractPayFlow<WalletTrade> {
    public BaiduCancelPay(PaymentFlow flow) {
        super(flow);
    }

    // Lets CancelOrderTask reach the protected session.
    public static PaymentFlow sessionOf(BaiduCancelPay pay) {
        return pay.session;
    }

    @Override
    public void onParamsChanged(Map<String, String> params) {
        LogUtils.d("取消支付", "百度支付----bdUse------------取消支付-");
        handle(params);
    }

    @Override
    public PaymentPattern getPaymentPattern() {
        return PaymentPattern.CANCEL_PAY;
    }

    @Override
    public boolean isStrictMode() {
        return true;
    }

    @Override
    public void handle(final Map<String, String> params) {
        LogUtils.d("度小满支付", "度小满支付----use------------取消订单-");
        final Map<String, String> args = new HashMap<>();
        // The task keeps this instance and reads its session only when it runs, not when it is
        // created.
        Runnable cancelOrders = new CancelOrderTask(this);
        TaskExecutor2.execute(cancelOrders);
    }


    @Override
    public void reset() {
        releaseSession();
    }

    @Override
    public String getName() {
        return getMakeTradeUrl();
    }

    @Override
    public String getMakeTradeUrl() {
        // The URL is built on each call from the configured host, so getName and getMakeTradeUrl
        // always follow the current host value.
        String url = ApiConfig.ApiEndpoints.appcpHost + "naapi/pay/canceltrade?";
        return url;
    }


    @Override
    public WalletTrade findTrade(String tradeResult) {
        LogUtils.d("取消支付", "百度支付----bdParseTradeDetail------------取消支付-purchase：" + tradeResult);
        return parseTrade(tradeResult);
    }

    /**
     * 解析canceltrade接口返回值
     */
    @Override
    public WalletTrade parseTrade(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            //计算 code
            int code = json.getJSONObject("status").getIntValue("code");
            // Only code 0 counts as success, and the success trade always carries an empty map. A
            // missing status object or unparsable text throws, and the catch turns that into a
            // failed trade.
            if (code == 0) {
                boolean isV2 = json.get("data") instanceof JSONObject;
                Map<String, String> cpTradeToken = new HashMap<>();
                if (isV2) {
                    JSONObject jData = json.getJSONObject("data");
                    // If data is an object such as {"trade_id":"T1"}, the host signature becomes
                    // T1. Without trade_id, the host's pay token value is reused as the signature.
                    // If data is not an object, the signature is left unchanged.
                    if (jData.containsKey("trade_id")) {
                        String tradeId = jData.getString("trade_id");
                        session.getHost().setSignature(tradeId);
                    } else {
                        session.getHost().setSignature(session.getHost().getPayTokenValue());
                    }
                }
                return new WalletTrade(cpTradeToken, true);
            } else {
                String msg = json.getJSONObject("status").getString("msg");
                // The server message is stored on the host through setUserIdValue before the
                // failed trade is returned.
                session.getHost().setUserIdValue(msg);
                return new WalletTrade(null, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return new WalletTrade(null, false);
        }
    }

}
