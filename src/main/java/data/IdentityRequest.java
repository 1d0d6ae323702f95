package data;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Saves the identity the user picked in the circle home page's identity question.
 */
public class IdentityRequest {
    public final int identity;

    public IdentityRequest(int identity) {
        this.identity = identity;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/saveidentity";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("identity", String.valueOf(identity));
        return params;
    }
}
