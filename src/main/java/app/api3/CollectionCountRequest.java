/*
 * Builds the collection count request: the host provider's common parameters, sent to the
 * getcollectionnum path under appcpHost.
 */
package app.api3;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class CollectionCountRequest {
    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "user/naapi/getcollectionnum";
    }
}
