package payinfo;

import com.alibaba.fastjson.JSONObject;

import payment.PaymentHost;

/**
 * Builds the JSON object handed to the page's pay callbacks from a payment's parameters.
 */
public final class PayInfoJsonBuilder {

    private PayInfoJsonBuilder() {
    }

    public static String buildPayInfoJson(PaymentHost host) {
        JSONObject json = new JSONObject();
        if (host != null) {
            json.put("orderNo", nonNull(host.getOrderNo()));
            json.put("type", nonNull(host.getType()));
            json.put("payType", host.getPayType());
            json.put("source", host.getSource());
            json.put("productName", nonNull(host.getProductName()));
            json.put("price", nonNull(host.getPriceText()));
        }
        return json.toJSONString();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
