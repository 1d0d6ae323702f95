package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks for the AI entrance shown in the reader for a query.
 */
public class AigcEntranceRequest {
    public final String query;
    public final String from;

    public AigcEntranceRequest(String query, String from) {
        this.query = query;
        this.from = from;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/aigc/entrance?";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("query", query == null ? "" : query);
        params.put("from", from == null ? "" : from);
        return params;
    }
}
