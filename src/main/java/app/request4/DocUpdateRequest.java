/*
 * Describes a doc rename call: buildParams adds the doc id and new title to the common parameters,
 * and getUrl adds a fixed query string.
 */
package app.request4;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class DocUpdateRequest {
    
    public DocUpdateRequest() {
    }
    
    public Map<String, String> buildParams(String docId, String title) {
        Map params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("showDocId", docId);
        params.put("title", title);
        return params;
    }
    
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/doc/update" + getQuery();
    }
    
    /**
     * Always yields "?category=1", so the URL ends in "appcp/doc/update?category=1".
     */
    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        sb.append("category=1");
        return sb.toString();
    }
}
