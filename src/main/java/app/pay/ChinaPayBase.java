/*
 * A WalletPay variant with a fixed China Pay B2C wise code and the CHINAPAY pattern, which
 * supplies no pay channel (returns null).
 */
package app.pay;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;

import payment.PaymentFlow;

public class ChinaPayBase extends WalletPay {

    public ChinaPayBase(PaymentFlow session) {
        super(session);
    }

    @Override
    public String getWiseCode() {
        return "BAIDU-CHINAPAY-B2C";
    }

    @Override
    public PaymentPattern getPaymentPattern2() {
        return PaymentPattern.CHINAPAY;
    }

    @Override
    public String getPayChannel() {
        return null;
    }
}
