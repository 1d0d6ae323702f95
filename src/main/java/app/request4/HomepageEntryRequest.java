/*
 * Describes the homepage entry call, which sends only the host's common parameters, unchanged, to
 * a "naapi" path on the appcp host.
 */
package app.request4;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class HomepageEntryRequest {
    
    public HomepageEntryRequest() {
    }
    
    public Map<String, String> buildParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }
    
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/homepageentry";
    }
}
