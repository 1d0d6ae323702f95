/*
 * Describes the whitelist check: getParams returns the common parameters with nothing added, and
 * getUrl appends its path to the configured base URL.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 判断是否是白名单用户
 */
public class WhiteUserRequest {
    public WhiteUserRequest() {
    }
    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }
    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "cpbizapi/obritec/ishitwhiteuser";
    }
}
