/*
 * Describes a forum delete call: buildParams puts the given nid into the host's common parameter
 * map, and getUrl points at the appcp host's forum delete path.
 */
package app.request4;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class ForumDeleteRequest {
    
    public ForumDeleteRequest() {
    }
    
    public Map<String, String> buildParams(String nid) {
        Map params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("nid", nid);
        return params;
    }
    
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/del";
    }
}
