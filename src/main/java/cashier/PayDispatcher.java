/*
 * Session callback: dispatch is used when onInterceptPayment returns true, and needStrictMode
 * gates strict setup in handleStrictMode. The other methods report outcomes, reorder or cancel for
 * a host.
 */
package cashier;

import android.content.Context;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;

import payment.PaymentHost;

public interface PayDispatcher {
    void paySuccess(PaymentHost host);

    void payCancel(PaymentHost host);

    void payFailed(PaymentHost host);

    void dispatch(PaymentHost host, Trade tradeDetail, PaymentPattern paymentPattern, ParamHandler paramHandler);

    void reOrder(PaymentHost host);

    void cancelOrder(PaymentHost host);

    /**
     * Checked before the flow's own handling of a response; true hands the trade to dispatch.
     */
    boolean onInterceptPayment();

    boolean needStrictMode();

    Context getContext();
}
