/*
 * Describes a request to naapi/user/navipmutex under the appcp host, passing the host provider's
 * common parameters through unchanged.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class NaviPmutexRequest {

    public NaviPmutexRequest() {
    }

    public Map<String, String> getParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/user/navipmutex?";
    }
}
