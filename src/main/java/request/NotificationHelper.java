package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Joins the user to a circle.
 */
public class NotificationHelper {
    public final String circleId;

    public NotificationHelper(String circleId) {
        this.circleId = circleId;
    }

    public String buildUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/join";
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("circleId", circleId == null ? "" : circleId);
        return params;
    }
}
