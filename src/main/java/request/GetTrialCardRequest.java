package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Receives the free-reading trial card offered to the user.
 */
public class GetTrialCardRequest {
    public GetTrialCardRequest() {
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/vip/receivetrialcard?";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        return params;
    }
}
