/*
 * Base for single-channel wallet payments whose subclasses supply a cashier code, a pattern and a
 * pay channel. handle builds the SDK request from the host activity, tags it with token and the
 * subclass channel and opens the front cashier. onParamsChanged instead routes changed params
 * through PayManager by cashier code. Both create the shared payCallback lazily before use, and
 * getPaymentPattern forwards to the subclass hook.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.android.lbspay.BaiduLBSPay;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.WalletTrade;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.util.Map;

import org.json.JSONObject;

import app.pay4.PayManager;
import payment.PaymentFlow;

public abstract class WalletPay extends WalletPayment {

    @Override
    public WalletTrade findTrade(String originXForTradeDetail) {
        LogUtils2.logWithTag("支付", "百度支付----bdParseTradeDetail-------------" + getWiseCode());
        return super.findTrade(originXForTradeDetail);
    }

    @Override
    public WalletTrade parseTrade(String originTradeInfo) {
        LogUtils2.log("----支付--微信支付");
        return super.parseTrade(originTradeInfo);
    }

    /**
     * Cashier code used in logs and for PayManager routing; AlipayWalletPay and BaifubaoWalletPay
     * return the same string here as from getPayChannel.
     */
    public abstract String getWiseCode();
    public abstract PaymentPattern getPaymentPattern2();
    /**
     * Written into the request JSON as payChannel; an empty value stops handle before any SDK
     * call.
     */
    public abstract String getPayChannel();

    @Override
    public void onParamsChanged(Map<String, String> payParams) {
        LogUtils2.logWithTag("支付", "百度支付--base--bdUse-------------" + getWiseCode());

        if (payCallback == null) {
            initCallback();
        }
        PayManager.getInstance().payViaChannel(getWiseCode(), payParams, payCallback);
    }

    @Override
    public PaymentPattern getPaymentPattern() {
        return getPaymentPattern2();
    }

    public WalletPay(PaymentFlow host) {
        super(host);
    }

    @Override
    public void handle(Map<String, String> params) {
        try {
            // Checked first so no request is built without a channel; the user gets a toast and
            // nothing is sent.
            if (TextUtils.isEmpty(getPayChannel())) {
                WenkuToast.show("支付渠道获取失败");
                return;
            }

            Activity activity = session.getHost().getContext();
            String reqData = BaiduLBSPay.getInstance().getReqData(activity);
            // Uses org.json, unlike the fastjson in TradeDeliverPay; malformed reqData throws and
            // the catch below prints the trace.
            JSONObject jsonObject = new JSONObject(reqData);
            jsonObject.put("token", "lbspay");
            jsonObject.put("payChannel", getPayChannel());
            LogUtils2.logWithTag("度小满支付", "----use--单一支付通道----activity：" + activity + "------channel:" + session.getHost().getChannelName());

            if (payCallback == null) {
                initCallback();
            }
            BaiduLBSPay.getInstance().doCallFrontCashierPay(activity, null, payCallback, params, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
