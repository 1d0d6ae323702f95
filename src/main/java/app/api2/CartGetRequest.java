/*
 * Describes the cart-fetch call: getParams returns the host provider's common parameters
 * unchanged, and getUrl appends the cart path to the configured base URL.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 获取购物车信息
 */
public class CartGetRequest {
    public CartGetRequest() {
    }
    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }
    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "cpbizapi/cart/get";
    }
}
