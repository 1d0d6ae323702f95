/*
 * Describes one request: the host provider's common parameters with an action value of 2, sent to
 * the pay-auth-cancel path under the appcp host.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class ActionRequest {

    public ActionRequest(){ }

    public Map<String, String> getParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        map.put("action","2");
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.payAuthCancelPath;
    }
}
