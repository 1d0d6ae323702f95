/*
 * Supplies the URL for the index entry request; its parameters are the host's common map with
 * nothing added.
 */
package obritec;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

public class IndexEntryRequest {
    public IndexEntryRequest() {
    }

    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "cpbizapi/obritec/indexentry";
    }
}
