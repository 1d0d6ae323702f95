/*
 * Sends a query and its source, under the keys "query" and "source", to the AI entry-card endpoint
 * on top of the common parameters.
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class EntryCardRequest {

    public String query;

    public String source;

    public EntryCardRequest(String query, String source) {
        this.query = query;
        this.source = source;
    }

    /**
     * Fields are read when this runs, so changes to query or source after construction still reach
     * the request.
     */
    public Map<String, String> buildParams() {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("query", query);
        params.put("source", source);
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/entrycard";
    }
}
