/*
 * Describes a request for the list of prompt tags, sending the common parameters unchanged to
 * appapi/aiv2/prompttaglist under the appcp host.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class PromptTagListRequest {

    public PromptTagListRequest() {
    }

    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/aiv2/prompttaglist";
    }
}
