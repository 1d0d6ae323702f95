/*
 * Builds the query parameters for a tag search and returns its endpoint URL.
 */
package app.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class TagSearchRequest {
    public Map<String, String> buildQueryParams(String tag) {
        Map commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The query is added to the map returned by the host provider, and that same map object is
        // returned.
        commonParams.put("query", tag);
        return commonParams;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/search/gettagsinfo";
    }
}
