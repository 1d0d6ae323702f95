/*
 * Wallet payment variant that fills the three abstract hooks; its cashier code and pay channel are
 * the same string, so WalletPay routes and tags requests with one value.
 */
package app.pay;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;

import payment.PaymentFlow;

public class BaifubaoWalletPay extends WalletPay {

    @Override
    public String getWiseCode() {
        return "BAIDU-BAIFUBAO-WISE";
    }

    @Override
    public PaymentPattern getPaymentPattern2() {
        return PaymentPattern.WALLET_DXM;
    }

    @Override
    public String getPayChannel() {
        return "BAIDU-BAIFUBAO-WISE";
    }

    public BaifubaoWalletPay(PaymentFlow host) {
        super(host);
    }
}
