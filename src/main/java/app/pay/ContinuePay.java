/*
 * Resumes an unfinished payment. parseTrade turns the gototrade response into a WalletTrade and
 * copies the trade id, pay token and pay status onto the session host. handle then sends those
 * trade parameters to a payment UI. Source 1 orders go to PayManager's panel when the cashier is
 * enabled, and are otherwise cancelled and placed again. Other sources go to LBSPayInner's polymer
 * pay. Both UI paths report back through ContinuePayCallback, which reads this instance's session
 * and calls reportContinuePay.
 */
package app.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.lbspay.LBSPayInner;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.WalletTrade;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

import app.config3.ApiConfig;
import app.pay4.PayManager;
import cashier.AbstractPayFlow;
import payment.PaymentFlow;
import payment.PaymentHost;
import stats2.ProtocolManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 继续支付
 */
public class ContinuePay extends AbstractPayFlow<WalletTrade> {

    public ContinuePay(PaymentFlow flow) {
        super(flow);
    }

    // Lets ContinuePayCallback reach the protected session.
    public static PaymentFlow sessionOf(ContinuePay pay) {
        return pay.session;
    }

    @Override
    public WalletTrade findTrade(String tradeResult) {
        LogUtils.d("支付", "----bdParseTradeDetail-跟度小满sdk一样-continuepay继续支付");
        return parseTrade(tradeResult);
    }

    @Override
    public WalletTrade parseTrade(String tradeResult) {
        try {
            LogUtils.log( "----支付--continuepay继续支付");
            JSONObject json = JSON.parseObject(tradeResult);

            JSONObject jsonStatus = json.getJSONObject("status");
            int code = jsonStatus.getIntValue("code");
            // On code 0, the fields of the data.url object become the trade parameters. A missing
            // url object or a null value throws and ends in the catch as a failed trade.
            if (code == 0) {
                JSONObject jData = json.getJSONObject("data");
                JSONObject param = jData.getJSONObject("url");
                // Each of the three keys is optional, and an absent key leaves the host's current
                // value in place.
                if (jData.containsKey("trade_id")) {
                    String tradeId = jData.getString("trade_id");
                    session.getHost().setSignature(tradeId);
                }
                if (jData.containsKey("effect_str")) {
                    String payToken = jData.getString("effect_str");
                    session.getHost().setPayToken(payToken);
                }
                if (jData.containsKey("isBdDs")) {
                    int payStatus = jData.getInteger("isBdDs");
                    session.getHost().setPayStatus(payStatus);
                }
                Map<String, String> cpTradeToken = new HashMap<String, String>();
                // 转换参数
                for (Map.Entry<String, Object> entry : param.entrySet()) {
                    String key = entry.getKey();
                    // Values are turned into strings, so numbers and nested objects arrive as
                    // their text form.
                    String value = entry.getValue().toString();
                    cpTradeToken.put(key, value);
                }
                reportOrderCreate(session.getHost());
                return new WalletTrade(cpTradeToken, true);
            } else if (code == 882) {
                Map<String, String> cpTradeToken = new HashMap<String, String>();
                cpTradeToken.put("status_code", "" + code);
                return new WalletTrade(cpTradeToken, true);
            } else {
                // Any other code stores the server message on the host through setUserIdValue and
                // returns a failed trade.
                String msg = jsonStatus.getString("msg");
                session.getHost().setUserIdValue(msg);
                return new WalletTrade(null, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return new WalletTrade(null, false);
        }
    }

    /**
     * payType is 1 for success, 2 for failure and 3 for cancel, as passed by ContinuePayCallback.
     * The rest of the event comes from the host fields and the cashier flag.
     */
    public final void reportContinuePay(int payType, PaymentHost host) {
        ProtocolManager.getInstance().getLogger().addAct("NEW_CONTINUE_PAY_TRADE", "act_id", 5737, "type", payType, "type1", host.getPayTokenValue(), "type2", host.getPriceText(),
                "type3", host.getCurrency(), "type4", host.getUserId(), "btnClickSource", host.getProductName(), "baidu_or_dxm_pay", WKConfig.getInstance().isCashierEnabled(), "continue_pay_bdds", host.getSource());
    }




    @Override
    public void onParamsChanged(Map<String, String> params) {
        handle(params);
    }

    @Override
    public PaymentPattern getPaymentPattern() {
        return PaymentPattern.CONTINUE_PAY;
    }

    @Override
    public boolean isStrictMode() {
        return true;
    }

    @Override
    public void handle(final Map<String, String> params) {
        LogUtils.d("支付", "-use--继续支付(百度支付和度小满支付一样，通过gototrade接口字段BdDs来判断来走那个支付-");
        // This matches the marker map that parseTrade builds for code 882, for example
        // {status_code=882}, so the order is placed again without opening any payment UI.
        if (params.containsKey("status_code") && "882".equals(params.get("status_code"))) {
            session.getCallback().reOrder(session.getHost());
        } else {
            if (session != null) {
                final ContinuePayCallback internalCallback = new ContinuePayCallback(ContinuePay.this);
                // Source 1 is the only case that depends on the cashier flag.
                if (session.getHost() != null && session.getHost().getSource() == 1) {
                    if (!WKConfig.getInstance().isCashierEnabled()) {
                        // With the cashier disabled, the old order is cancelled before reOrder
                        // runs, and internalCallback is not used.
                        session.getCallback().cancelOrder(session.getHost());
                        session.getCallback().reOrder(session.getHost());
                    } else {
                        PayManager.getInstance().payViaPanel(params, internalCallback);
                    }
                } else {
                    Map<String, Object> hashMap = new HashMap<>();
                    // The host description is passed as a one-element array under
                    // orderInfoDescArray in the extra map.
                    String[] orderInfoDescArray = new String[1];
                    orderInfoDescArray[0] = session.getHost().getDescription();
                    hashMap.put("orderInfoDescArray", orderInfoDescArray);
                    LBSPayInner.getInstance().doPolymerPay(session.getCallback().getContext(), internalCallback, params, hashMap);
                }
            }
        }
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
        // This follows the same endpoint pattern as the cancel flow but calls gototrade, and
        // getName returns this URL as well.
        String url = ApiConfig.ApiEndpoints.appcpHost + "naapi/pay/gototrade?";
        return url;
    }
}
