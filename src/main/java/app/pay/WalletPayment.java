/*
 * Creates and pays wallet trades for a shared payment session. parseTrade and findTrade read the
 * server's trade response, store trade_id and effect_str on the session host and turn data.url
 * into a string map. handle and onParamsChanged pass that map and a PayResultListener to the
 * payment SDK. The listener converts SDK result codes into session callbacks and statistics
 * events.
 */
package app.pay;

import cashier.AbstractPayFlow;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.lbspay.LBSPayBack;
import com.baidu.android.lbspay.LBSPayInner;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.WalletTrade;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.config3.ApiConfig;
import app.config3.PageTracker;
import payment.PaymentFlow;
import payment.PaymentHost;
import app.pay4.PayManager;
import app.account.ServiceRegistry;
import stats2.ProtocolManager;

import java.util.HashMap;
import java.util.Map;

public class WalletPayment extends AbstractPayFlow<WalletTrade> {
    /**
     * Created in the constructor. Both launch paths rebuild it when it is null, so the SDK never
     * receives a null listener.
     */
    public LBSPayBack payCallback;

    public WalletPayment(PaymentFlow session) {
        super(session);
        initCallback();
    }


    /** 初始化回调 */
    public void initCallback() {
        // The listener keeps this instance so SDK results can reach its session and
        // reportPayResult.
        payCallback = new PayResultListener(this);
    }


    @Override
    public WalletTrade parseTrade(String data) {
        try{
            LogUtils2.print("----支付--walletPay支付");
            // Any exception ends in the catch and yields a failed trade. For example, fastjson
            // returns null for a missing "status" or "url" object, and the next call on that null
            // throws.
            JSONObject obj = JSON.parseObject(data);
            JSONObject status = obj.getJSONObject("status");
            // Only code 0 counts as success. Every other code takes the failure branch, which
            // keeps the server message.
            if (status.getIntValue("code") == 0) {
                JSONObject orderResult = obj.getJSONObject("data");

                JSONObject urlObj = orderResult.getJSONObject("url");

                if (orderResult.containsKey("trade_id")) {
                    String tradeId = orderResult.getString("trade_id");
                    session.getHost().setSignature(tradeId);
                }

                if (orderResult.containsKey("effect_str")) {
                    String effect_str = orderResult.getString("effect_str");
                    session.getHost().setPayToken(effect_str);
                }

                HashMap<String, String> url = new HashMap<String, String>();
                // Each value is converted with toString. A number 1 becomes "1" and a nested
                // object becomes its JSON text. A null value throws, which turns the whole parse
                // into a failed trade.
                for (Map.Entry<String, Object> entry : urlObj.entrySet()) {
                    url.put(entry.getKey(), entry.getValue().toString());
                }

                // The order-creation report is sent only after a successful parse, and before the
                // trade is returned.
                reportOrderCreate(session.getHost());
                return new WalletTrade(url, true);
            } else {
                String msg = status.getString("msg");
                // The server's failure message is stored through setUserIdValue, and the raw
                // response through setTitle. findTrade stores only the message.
                session.getHost().setUserIdValue(msg);
                session.getHost().setTitle(data);
                return new WalletTrade(null, false);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return new WalletTrade(null, false);
    }

    @Override
    public void onParamsChanged(Map<String, String> params) {
        LogUtils2.printTagged("支付", "百度支付----bdUse-------------聚合弹窗支付");
        if (payCallback == null)
        {
            initCallback();
        }
        // This is the panel launch path. handle uses LBSPayInner polymer pay instead, with the
        // same listener.
        PayManager.getInstance().payViaPanel(params, payCallback);


    }

    @Override
    public PaymentPattern getPaymentPattern() {

        return PaymentPattern.WALLET;
    }

    @Override
    public boolean isStrictMode() {
        return true;
    }

    /**
     * result is 1 for success, 2 for failure and 3 for cancel, as the listener maps them. A
     * success refreshes the shelf user when one is registered and resets the statistics session
     * id, then the NEW_PAY_TRADE event is always logged with the host's fields.
     */
    private void reportPayResult(int result, PaymentHost sessionOption) {
        if (result == 1 && ServiceRegistry.getInstance().getShelfManager() != null)
            ServiceRegistry.getInstance().getShelfManager().refreshUser();
        if (result == 1) {
            BdStatisticsService.getInstance().resetSessionId();
        }
        ProtocolManager.getInstance().getLogger()
                .addAct("NEW_PAY_TRADE",
                        "act_id", 5736, "type", result, "type1", sessionOption.getPayTokenValue(), "type2",
                        sessionOption.getPriceText(), "type3", sessionOption.getCurrency(), "type4",
                        sessionOption.getUserId(), "btnClickSource", sessionOption.getProductName(),
                        "rankCategory", WKConfig.getInstance().rankCategory,
                        "baidu_or_dxm_pay", WKConfig.getInstance().isCashierEnabled(),"continue_pay_bdds", sessionOption.getSource(),
                        "payType", WKConfig.getInstance().pageSourceTag);

        PageTracker.logPageInfo("支付成功  state："+result);

        // The extra core event is sent only for a success that came from the "vip_caisher" page.
        if (result == 1 && "vip_caisher".equals(PageTracker.payUpperPage)){

            BdStatisticsService.getInstance().sendEvent("NEW_PAY_TRADE_CORE",
                    "act_id", 6329,
                    "na_url", "vip_caisher",
                    "na_url_param", "",
                    "na_refer", PageTracker.upperPage,
                    "na_refer_param", PageTracker.upperParams,

                    "step",PageTracker.stepLength,
                    "action","jump",
                    "good_id",sessionOption.getPayTokenValue(),
                    "good_type",sessionOption.getPriceText(),
                    "visit_id",PageTracker.visitId);
        }

    }

    public class PayResultListener implements LBSPayBack {

        private final WalletPayment walletPayment;

        public PayResultListener(WalletPayment walletPayment) {
            this.walletPayment = walletPayment;
        }

        @Override
        public void onPayResult(int resultCode, String payDesc) {
            // Codes other than 0, 3 and 2 fall through silently: no session callback runs and no
            // statistics are sent.
            switch (resultCode) {

                case 0:
                    // The session callback runs before the statistics report, so the caller learns
                    // the outcome even if reporting throws.
                    walletPayment.session.getCallback().paySuccess(walletPayment.session.getHost());
                    walletPayment.reportPayResult(1, walletPayment.session.getHost());
                    break;
                case 3:
                    walletPayment.session.getCallback().payFailed(walletPayment.session.getHost());
                    walletPayment.reportPayResult(2, walletPayment.session.getHost());
                    break;
                case 2:
                    walletPayment.session.getCallback().payCancel(walletPayment.session.getHost());
                    walletPayment.reportPayResult(3, walletPayment.session.getHost());
                    break;
            }
        }
    }


    @Override
    public void handle(Map<String, String> params) {

        LogUtils2.printTagged("度小满支付", "度小满支付----use------------聚合支付-");


        if (payCallback == null)
        {
            initCallback();
        }
        // Polymer pay takes the host description as a one-element array under
        // "orderInfoDescArray".
        Map<String, String[]> polymerPayResult = new HashMap<String, String[]>();
        polymerPayResult.put("orderInfoDescArray", new String[] { session.getHost().getDescription() });

        LBSPayInner.getInstance().doPolymerPay(session.getCallback().getContext(), payCallback, params, polymerPayResult);
    }


    @Override
    public WalletTrade findTrade(String data) {
        try{
            LogUtils2.printTagged("支付", "百度支付----bdParseTradeDetail-------------聚合弹窗支付");
            JSONObject obj = JSON.parseObject(data);
            JSONObject status = obj.getJSONObject("status");
            // Same parsing as parseTrade, except that the url map also gets a "bduss" entry and
            // the raw response is not stored on failure.
            if (status.getIntValue("code") == 0) {
                JSONObject orderResult = obj.getJSONObject("data");

                JSONObject urlObj = orderResult.getJSONObject("url");

                if (orderResult.containsKey("trade_id")) {
                    String tradeId = orderResult.getString("trade_id");
                    session.getHost().setSignature(tradeId);
                }

                if (orderResult.containsKey("effect_str")) {
                    String effect_str = orderResult.getString("effect_str");
                    session.getHost().setPayToken(effect_str);
                }

                HashMap<String, String> url = new HashMap<String, String>();
                for (Map.Entry<String, Object> entry : urlObj.entrySet()) {
                    url.put(entry.getKey(), entry.getValue().toString());
                }
                // Any failure while reading bduss from the login provider is swallowed, so the
                // trade still succeeds without that entry.
                try {
                    url.put("bduss", ProtocolManager.getInstance().getLoginProvider().getBduss());
                } catch (Exception e) {}
                reportOrderCreate(session.getHost());
                return new WalletTrade(url, true);
            } else {
                String msg = status.getString("msg");
                session.getHost().setUserIdValue(msg);
                return new WalletTrade(null, false);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return new WalletTrade(null, false);
    }

    @Override
    public void reset() {
        // Starts a new trade request with the session's params, or with null when there is no
        // session.
        requestMakeTrade(session != null ? session.getParams() : null);
    }

    @Override
    public String getName() {
        // Returns the bddsmktrade endpoint URL, ending in "?" so query parameters can be appended.
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/pay/bddsmktrade?";
    }

    @Override
    public String getMakeTradeUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "cpbizapi/android/mktrade";
    }

}
