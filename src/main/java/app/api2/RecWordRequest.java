/*
 * Calls the recword endpoint with only the host's common parameters; buildParams adds nothing of
 * its own.
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class RecWordRequest {

    public Map<String, String> buildParams() {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        return params;

    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/common/recword";
    }
}
