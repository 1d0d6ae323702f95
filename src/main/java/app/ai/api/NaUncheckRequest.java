/*
 * Describes a request to the VIP save-info path under the appcp host, carrying the common
 * parameters with na_uncheck set to 1.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class NaUncheckRequest {

    public NaUncheckRequest(){ }

    public Map<String, String> getParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        map.put("na_uncheck","1");
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.vipSaveInfoPath;
    }
}
