package search;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Tells the server that a hot word of the circle home page was searched.
 */
public class SearchRequest {
    public final String query;

    public SearchRequest(String query) {
        this.query = query;
    }

    public String buildUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/hotquery";
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("query", query == null ? "" : query);
        return params;
    }
}
