/*
 * Describes the new-user VIP check: getParams adds nothing to the host provider's common
 * parameters, and getUrl appends its path to the configured base URL.
 */
package app.api2;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 新用户VIP资格判定
 */
public class NewUserVipRequest {
    public NewUserVipRequest() {
    }
    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }
    public String getUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "naapi/user/getnewuservip";
    }
}
