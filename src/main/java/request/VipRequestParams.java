package request;

import java.util.HashMap;
import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * The request for the user's VIP expiry: how soon it ends and how many privileges remain.
 */
public class VipRequestParams {

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params != null ? params : new HashMap<String, String>();
    }

    public String getUrl() {
        String path = ApiEndpoints.vipExpireControlPath;
        return ApiEndpoints.appcpHost + (path.startsWith("/") ? path.substring(1) : path);
    }
}
