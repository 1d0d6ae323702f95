/*
 * Builds the URL of the create call on the appcp host, and parameters made of the common host ones
 * plus type "simple" and an empty docId.
 */
package app.otaku.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class CreateWorkRequest {
    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("type", "simple");
        params.put("docId", "");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/create";
    }
}
