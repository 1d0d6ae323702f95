/*
 * Requests notifications by adding one timestamp, under key "t", to the host's common parameters.
 */
package app.api2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class NotificationRequest {

    public long timestamp;

    public NotificationRequest(long timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The long is written as plain decimal text, e.g. 12345 becomes "12345"; no unit
        // conversion happens here.
        params.put("t", String.valueOf(timestamp));
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/aitask/getnotification";
    }
}
