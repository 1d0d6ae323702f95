/*
 * A WalletPay variant that changes only its identifiers: the wise code and pay channel string
 * "BAIDU-SUPER-WECHAT-WISE" and the WALLET_WX pattern.
 */
package app.pay;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;

import payment.PaymentFlow;

public class WechatWalletPayment extends WalletPay {

    public WechatWalletPayment(PaymentFlow session) {
        super(session);
    }

    @Override
    public String getWiseCode() {
        return "BAIDU-SUPER-WECHAT-WISE";
    }

    @Override
    public PaymentPattern getPaymentPattern2() {
        return PaymentPattern.WALLET_WX;
    }

    @Override
    public String getPayChannel() {
        return "BAIDU-SUPER-WECHAT-WISE";
    }
}
