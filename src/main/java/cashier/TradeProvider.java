/*
 * Hooks each flow supplies: the make-trade URL, the parsing of a response into its trade type, the
 * strict-mode flag, and the pattern passed to dispatch.
 */
package cashier;

import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;

public interface TradeProvider<T extends Trade> {
    boolean isStrictMode();
    String getMakeTradeUrl();
    T parseTrade(String msg);
    PaymentPattern getPaymentPattern();
}
