/*
 * Builds the request for updating the personalization setting. It takes the common parameter map
 * from the host provider and adds the status integer as a decimal string; the URL is the app host
 * plus a fixed path.
 */
package request2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class UpdatePersonalizationRequest {
    public Map<String, String> getParams(int status) {
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("status", String.valueOf(status));
        return commonParamsMap;
    }

    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ApiConfig.ApiEndpoints.appcpHost);
        sb.append("naapi/privacy/updatepersonalization");
        return sb.toString();
    }
}
