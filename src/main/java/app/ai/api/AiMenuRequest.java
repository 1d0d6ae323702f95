/*
 * Describes a request for the AI menu, sending the host provider's common parameters unchanged to
 * appapi/ai/menu under the appcp host.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class AiMenuRequest {

    public AiMenuRequest() {
    }

    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/menu";
    }
}
