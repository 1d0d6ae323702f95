/*
 * Describes a request for the prompt list of one tag: the common parameters plus tagId, sent to
 * appapi/aiv2/promptlist under the appcp host.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class PromptListRequest {

    public String tagId;

    public PromptListRequest(String tagId) {
        this.tagId = tagId;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("tagId", tagId);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/aiv2/promptlist";
    }
}
