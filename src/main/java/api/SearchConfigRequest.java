/*
 * Supplies the endpoint for fetching search configuration and the host provider's common request
 * parameters to send with it.
 */
package api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class SearchConfigRequest {

    public Map<String, String> getCommonParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getSearchUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/search/getconf";
    }
}
