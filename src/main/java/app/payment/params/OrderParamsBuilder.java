/*
 * Builds the request parameter map for an order payment. It starts from the common parameter map
 * supplied by the ProtocolManager singleton's host provider, copies each non-empty order field
 * under a fixed key, and then merges the order's extraParams and headers. Because later puts
 * replace earlier ones, the merged maps take precedence over the field entries.
 */
package app.payment.params;

import android.text.TextUtils;

import java.util.Map;

import cashier.PayDispatcher;
import payment.PaymentFlow;
import stats2.ProtocolManager;

public class OrderParamsBuilder extends PaymentFlow<OrderInfo2, PayDispatcher> {

    public OrderParamsBuilder(OrderInfo2 orderInfo) {
        super(orderInfo);
    }

    @Override
    public Map<String, String> buildParams(OrderInfo2 orderInfo) {
        Map<String, String> finalParams = ProtocolManager.getInstance().getHostProvider()
                .getCommonParamsMap();
        // With a null order, the common parameters are returned with nothing added.
        if (orderInfo != null) {
            if (!TextUtils.isEmpty(orderInfo.title)) {
                finalParams.put("sku_id", orderInfo.title);
            }
            if (!TextUtils.isEmpty(orderInfo.subtitle)) {
                finalParams.put("product_id", orderInfo.subtitle);
            }
            if (!TextUtils.isEmpty(orderInfo.channel)) {
                finalParams.put("num", orderInfo.channel);
            }
            if (!TextUtils.isEmpty(orderInfo.source)) {
                finalParams.put("total_price", orderInfo.source);
            }
            if (!TextUtils.isEmpty(orderInfo.goodsId)) {
                finalParams.put("addr_id", orderInfo.goodsId);
            }
            if (!TextUtils.isEmpty(orderInfo.goodsType)) {
                finalParams.put("doc_id", orderInfo.goodsType);
            }
            // This value is stored without the emptiness check used for the fields above, so the
            // key is present even when getCurrency returns null or "".
            finalParams.put("paySource", orderInfo.getCurrency());
            // The check reads the flow's host, but the value stored is orderInfo's.
            if (!TextUtils.isEmpty(host.getProductName())) {
                finalParams.put("btnClickSource", orderInfo.getProductName());
            }
            // This runs after the field puts, so an extraParams entry such as "sku_id" replaces
            // the value taken from title.
            if (orderInfo.extraParams != null && !orderInfo.extraParams.isEmpty()) {
                finalParams.putAll(orderInfo.extraParams);
            }
            // Extra headers mark the order before being merged in
            if (orderInfo.headers != null && !orderInfo.headers.isEmpty()) {
                // flag is only ever set to true here and is left unchanged when headers is null
                // or empty.
                orderInfo.flag = true;
                // Headers are merged last, so on a shared key they override both extraParams and
                // the field values.
                finalParams.putAll(orderInfo.headers);
            }
        }
        return finalParams;
    }
}
