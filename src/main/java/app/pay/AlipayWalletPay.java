/*
 * Wallet payment variant that fills the three abstract hooks; its cashier code and pay channel are
 * the same string, so WalletPay routes and tags requests with one value.
 */
package app.pay;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;

import payment.PaymentFlow;

public class AlipayWalletPay extends WalletPay {

    @Override
    public String getWiseCode() {
        return "BAIDU-ALIPAY-WISE";
    }

    @Override
    public PaymentPattern getPaymentPattern2() {
        return PaymentPattern.WALLET_ALIPY;
    }

    @Override
    public String getPayChannel() {
        return "BAIDU-ALIPAY-WISE";
    }

    public AlipayWalletPay(PaymentFlow host) {
        super(host);
    }
}
