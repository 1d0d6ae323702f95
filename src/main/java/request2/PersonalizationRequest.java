/*
 * Supplies the host provider's common request parameters and the personalization endpoint URL,
 * which is built by appending a fixed path to the configured app host.
 */
package request2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class PersonalizationRequest {
    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ApiConfig.ApiEndpoints.appcpHost);
        sb.append("naapi/privacy/personalization");
        return sb.toString();
    }
}
