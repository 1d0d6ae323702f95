/*
 * Describes a doc share call whose doc id and share status, set at construction, are added to the
 * common parameters.
 */
package app.request4;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class ShareRequest {
    
    public String docId;
    public String shareStatus;
    
    public ShareRequest(String docId, String shareStatus) {
        this.docId = docId;
        this.shareStatus = shareStatus;
    }
    
    public Map<String, String> buildParams() {
        Map params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The doc id goes under "docIdStr", unlike the "showDocId" key of the delete and update
        // calls.
        params.put("docIdStr", docId);
        params.put("shareStatus", shareStatus);
        return params;
    }
    
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/doc/share";
    }
}
