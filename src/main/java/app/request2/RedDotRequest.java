/*
 * Supplies the red-dot endpoint URL under the configured host; its parameters are the host's
 * common parameter map, returned with no extra keys.
 */
package app.request2;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class RedDotRequest {
    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager
                .getInstance()
                .getHostProvider()
                .getCommonParamsMap();

        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/user/reddot";
    }
}
