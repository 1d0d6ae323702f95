/*
 * Sends the user's message to the sensitive endpoint as a precheck, marking the input source and
 * the blackUsed key as "user" and the scene as "precheck".
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class SensitiveCheckRequest {

    public String message;

    public SensitiveCheckRequest(String message) {
        this.message = message;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("message", message);
        params.put("blackUsed", "user");
        params.put("inputSource", "user");
        params.put("inputScene", "precheck");
        // The query and answer keys, with their ids, are always present but empty; only message
        // carries caller data.
        params.put("queryId", "");
        params.put("query", "");
        params.put("answerId", "");
        params.put("answer", "");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/sensitive";
    }
}
