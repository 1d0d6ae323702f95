/*
 * Supplies the activity-record endpoint URL and, as request parameters, the host's common
 * parameter map with nothing added.
 */
package app.request2;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class ActivityRecordRequest {
    public Map<String, String> getParams() {
        return ProtocolManager.getInstance()
                .getHostProvider()
                .getCommonParamsMap();
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "cpbizapi/activity/record";
    }
}
