/*
 * Builds a coupon-list query from the common parameters plus fixed "pn", "rn" and "is_valid"
 * values; nothing is configurable, so every call sends identical parameters.
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class CouponListRequest {

    public Map<String, String> buildParams() {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("pn", "0");
        params.put("rn", "10");
        params.put("is_valid", "1");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "cpbizapi/delivertrade/getcouponlist";
    }
}
