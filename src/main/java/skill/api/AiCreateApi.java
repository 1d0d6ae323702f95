/*
 * Builds the request for the appcp/ai/create endpoint on the appcp host. It takes the host's
 * common parameters and adds a fixed type of simple and an empty docId.
 */
package skill.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class AiCreateApi {
    public Map<String, String> getParams() {
        Map<String, String> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParams.put("type", "simple");
        commonParams.put("docId", "");
        return commonParams;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/create";
    }
}
