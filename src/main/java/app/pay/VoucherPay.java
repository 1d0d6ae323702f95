/*
 * Voucher payment that reports the VOUCHER pattern and otherwise keeps WalletPayment behaviour;
 * trade parsing and lookup only write a log line, then delegate to the parent with the unchanged
 * input string, so their results match the parent's.
 */
package app.pay;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.WalletTrade;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import payment.PaymentFlow;

public class VoucherPay extends WalletPayment {

    @Override
    public WalletTrade parseTrade(final String originTradeInfo) {
        LogUtils2.log("----支付--代金券支付");
        return super.parseTrade(originTradeInfo);
    }

    @Override
    public WalletTrade findTrade(String originXForTradeDetail) {
        LogUtils2.log("----百度支付--代金券支付");
        return super.findTrade(originXForTradeDetail);
    }

    @Override
    public PaymentPattern getPaymentPattern() {
        return PaymentPattern.VOUCHER;
    }

    public VoucherPay(PaymentFlow host) {
        super(host);
    }
}
