/*
 * Builds an AI control call by adding the caller's action and ability, unchanged, to the host's
 * common parameter map, sent to the aiv2 ctrl endpoint.
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class AiControlRequest {
    public Map<String, String> buildParams(String action, String ability) {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        params.put("action", action);
        params.put("ability", ability);

        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/aiv2/ctrl";
    }
}
