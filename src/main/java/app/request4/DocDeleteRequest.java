/*
 * Describes a doc delete call as the host's common parameter map plus a URL on the appcp host.
 */
package app.request4;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class DocDeleteRequest {
    
    public DocDeleteRequest() {
    }
    
    public Map<String, String> buildParams(String docId) {
        Map params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The id is sent under the key "showDocId", not "docId".
        params.put("showDocId", docId);
        return params;
    }
    
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/doc/delete";
    }
}
