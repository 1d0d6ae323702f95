package pay;

import android.app.Activity;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;

import cashier.ParamHandler;
import cashier.PayDispatcher;

import payment.PaymentHost;

/**
 * A pay result receiver for screens that only want to hear how a payment ended. It hands no
 * payment to a page of its own: the flow pays by itself, a request to order again counts as a
 * failure and a cancelled order as a cancel.
 */
public abstract class PayCallback implements PayDispatcher {

    @Override
    public abstract Activity getContext();

    @Override
    public void dispatch(PaymentHost host, Trade tradeDetail, PaymentPattern paymentPattern, ParamHandler paramHandler) {
    }

    @Override
    public void reOrder(PaymentHost host) {
        payFailed(host);
    }

    @Override
    public void cancelOrder(PaymentHost host) {
        payCancel(host);
    }

    @Override
    public boolean onInterceptPayment() {
        return false;
    }

    @Override
    public boolean needStrictMode() {
        return false;
    }
}
