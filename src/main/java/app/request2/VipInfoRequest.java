/*
 * Supplies the VIP info endpoint URL and, as parameters, the host's common parameter map with no
 * additional keys.
 */
package app.request2;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class VipInfoRequest {
    public Map<String, String> getParams() {
        return ProtocolManager.getInstance()
                .getHostProvider()
                .getCommonParamsMap();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "cpbizapi/user/cpvipinfo";
    }
}
