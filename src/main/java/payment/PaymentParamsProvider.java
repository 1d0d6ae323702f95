/*
 * Builds the string parameter map for a payment from the host's order data.
 */
package payment;

import java.util.Map;

/**
 *
 *  提供支付参数
 */
public interface PaymentParamsProvider<O extends PaymentHost> {
    Map<String, String> buildParams(O orderInfo);
}
