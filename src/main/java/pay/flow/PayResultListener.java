package pay.flow;

/**
 * Follow-up after a payment; both outcomes receive the order id.
 */
public interface PayResultListener<T> {
    /**
     * 支付成功，后续操作
     * @param orderId 订单id
     */
    void paySuccess(long orderId);

    /**
     * 支付失败，后续操作
     * @param orderId 订单id
     */
    void payFailed(long orderId);
}
